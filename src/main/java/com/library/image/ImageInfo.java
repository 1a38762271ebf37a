/*
 * Per-request options: the source url, an optional target size for downscaling and an optional
 * file path to save the download.
 */
package com.library.image;

public class ImageInfo {

	public String url;

	public boolean isRect = false;
	public int width, height;

	public boolean isPath = false;
	public String path;

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Values of zero or below still trigger the bounds read but no downscaling.
	 */
	public void setRect(int width, int height) {
		this.width = width;
		this.height = height;
		isRect = true;
	}

	public void setPath(String path) {
		isPath = true;
		this.path = path;
	}

}
