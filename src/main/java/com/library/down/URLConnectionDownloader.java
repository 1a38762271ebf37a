/*
 * Opens a URLConnection for a URI with configurable connect and read timeouts and returns its
 * input wrapped for buffering and full-length skips.
 */
package com.library.down;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLConnection;

public class URLConnectionDownloader extends FileDownloader {

	/** {@value} */
	public static final int DEFAULT_HTTP_CONNECT_TIMEOUT = 5 * 1000; // milliseconds
	/** {@value} */
	public static final int DEFAULT_HTTP_READ_TIMEOUT = 20 * 1000; // milliseconds

	private int connectTimeout;
	private int readTimeout;

	public URLConnectionDownloader() {
		this(DEFAULT_HTTP_CONNECT_TIMEOUT, DEFAULT_HTTP_READ_TIMEOUT);
	}

	/**
	 * Both values go straight to URLConnection, where 0 means no timeout and a negative value is
	 * rejected when the connection is configured.
	 */
	public URLConnectionDownloader(int connectTimeout, int readTimeout) {
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
	}

	@Override
	public InputStream getStreamFromNetwork(URI uri) throws IOException {
		//NOTE 这里没有对URL替换编码
		URLConnection conn = uri.toURL().openConnection();
		conn.setConnectTimeout(connectTimeout);
		conn.setReadTimeout(readTimeout);
		// FlushedInputStream over the buffer makes skip advance the full count unless the stream
		// ends.
		return new FlushedInputStream(new BufferedInputStream(
				conn.getInputStream()));
	}

}
