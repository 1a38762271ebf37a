/*
 * One slide: the image's path, size, extension and dimensions, a link url, caption text, and a
 * weibo type and id.
 */
package com.telmefen.msge.bean;

public class HomeSlideListItemInfo implements Cloneable {
	public String link_url;
	public String path;
	public String size;
	public String ext;
	public String width;
	public String height;
	public String slide_info;
	public String weibo_type;
	public String weibo_id;
}
