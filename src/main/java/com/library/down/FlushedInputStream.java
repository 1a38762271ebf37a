/*
 * Input stream wrapper whose skip keeps going until the requested count is reached or the stream
 * ends, because one underlying skip may move fewer bytes or none.
 */
package com.library.down;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FlushedInputStream extends FilterInputStream {
	
	/**负责把另一个输入流中的数据读出来*/
    public FlushedInputStream(InputStream inputStream) {
        super(inputStream);
    }

    /**跳过指定字节个数*/
    @Override
    public long skip(long n) throws IOException {
        long totalBytesSkipped = 0L;
        //直到跳过的字节数达到需要跳过的字节数
        while (totalBytesSkipped < n) {
        	long bytesSkipped = in.skip(n - totalBytesSkipped);
            if (bytesSkipped == 0L) {
                // A zero skip does not prove the end, so one byte is read to tell a stall from the
                // end; -1 stops the loop.
                int b = read();//NOTE 如果没有跳过任何字节，那么就读取1个字节
                if (b < 0) {
                    break;
                } else {
                    bytesSkipped = 1;
                }
            }
            //总共跳过的字节数，累加
            totalBytesSkipped += bytesSkipped;
        }
        // Less than n only when the stream ended first; n of zero or below gives 0.
        return totalBytesSkipped;
    }

}
