/*
 * Downloads one image, optionally saves it to a file, decodes it with optional downscaling, and
 * posts the bitmap and save result back through a Handler. run drives the steps and decode does
 * the buffering and scaling.
 */
package com.library.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.library.down.URLConnectionDownloader;
import com.account.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

public class ImageDown implements Runnable {

	private Handler mHandler;
	private ImageInfo info;
	private ImageCallBack mcall;

	public ImageDown(ImageInfo info, Handler mHandler, ImageCallBack mcall) {
		this.mHandler = mHandler;
		this.mcall = mcall;
		this.info = info;
	}

	/**
	 * Buffers the whole stream into a byte array so it can be decoded twice, once for bounds and
	 * once for pixels; gives null when the bytes are not a decodable image.
	 */
	public Bitmap decode(ImageInfo info, InputStream in) {

		Bitmap bit = null;

		BitmapFactory.Options options = new BitmapFactory.Options();

		// 使用到ByteArrayOutputStream用于存储图片的字节
		ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
		try {
			// 创建缓存区 1kb
			byte[] buffer = new byte[1024];
			// 线程阻塞等待IO数据输入 写入缓存区
			int len = 0;
			while ((len = in.read(buffer)) != -1)
				byteArrayOS.write(buffer, 0, len);
			// 关闭流
			byteArrayOS.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

		if (info.isRect) {
			// 只读取图片尺寸，用来计算缩放比例
			options.inJustDecodeBounds = true;
			try {
				BitmapFactory.decodeByteArray(byteArrayOS.toByteArray(), 0,
						byteArrayOS.size(), options);
			} catch (Exception e) {
				return null;
			}
			if (info.width > 0 && info.height > 0) {

				final int width = options.outWidth, height = options.outHeight;
				// Example: a 1000x800 image with a 300x300 target gives min(3, 2) = 2, decoding at
				// about 500x400; a target larger than the image gives 0, which becomes 1.
				final int inSampleSize = Math.min(width / info.width, height
						/ info.height);
				options.inSampleSize = inSampleSize != 0 ? inSampleSize : 1;
			}
			options.inJustDecodeBounds = false;
			
			
		}
		//上面只是读取尺寸信息，这一步才是把图片放入内存的实际操作
		bit = BitmapFactory.decodeByteArray(byteArrayOS.toByteArray(), 0,
				byteArrayOS.toByteArray().length, options);
		return bit;
	}

	@Override
	public void run() {
		Bitmap decodeBitmap = null;
		InputStream in = null;
		boolean saved = false;
		try {
			URLConnectionDownloader downloader = new URLConnectionDownloader();
			in = downloader.getStream(new URI(info.url));
			// Runs on this worker thread with the raw stream before anything reads it; whatever it
			// consumes is missing from the saved file and the decode.
			mcall.getFileByte(in);
			
			if (in != null) {

				// Writing the file reads the stream, so decode() then reads the saved file.
				if (info.isPath) {
					saved = FileUtils.writeFile(info.path, in, false);
					in.close();
					in = new FileInputStream(info.path);
				}
				
				decodeBitmap = decode(info, in);
				in.close();
			}
            
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
         
		// Also posted after IO or URI errors, then with a null bitmap and saved false.
		mHandler.post(new ImageRunable(decodeBitmap, mcall, saved));

	}

}
