package com.library.down;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

/**
 * Base of the downloaders: getStream hands back the stream that a subclass opens for the address.
 */
public abstract class FileDownloader {

	/**
	 * Subclasses supply getStreamFromNetwork; getStream adds nothing before calling it.
	 */
	public InputStream getStream(URI uri) throws IOException {
		return getStreamFromNetwork(uri);
	}

	protected abstract InputStream getStreamFromNetwork(URI uri) throws IOException;
}
