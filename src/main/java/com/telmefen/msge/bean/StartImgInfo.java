/*
 * An image's path, size, extension, width and height, plus summary text.
 */
package com.telmefen.msge.bean;

public class StartImgInfo {
	public String path;
	public String size;
	public String ext;
	public String width;
	public String height;
	public String summary;
}
