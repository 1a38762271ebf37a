/*
 * One forum post image: path, format, thumbnail, size strings and captions.
 */
package com.telmefen.msge.bean;

public class ForumItemImageItemInfo {
	public String path;
	/**
	 * 图片格式
	 */
	public String ext;
	public String thumb;
	public String width;
	public String height;
	public String desc;
	public String alt;
}
