/*
 * An image's id, stored name and url, all strings.
 */
package com.telmefen.msge.bean;

public class UpLoadImageInfo {
	public String image_id;
	public String image_name;
	public String url;
}
