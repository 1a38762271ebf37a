/*
 * Serializable banner entry: image with size, alt text and brief, click and sequence values, and
 * link target, all held as strings.
 */
package com.telmefen.msge.bean;

import java.io.Serializable;

public class WendaBannerInfo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public String id;
	
	public String type;
	
	public String image;

	public String image_width;
	
	public String image_height;
	
	public String image_alt;

	public String image_brief;
	
	public String click;
	
	public String sequence;
	
	public String link_url;

	public String link_id;
}
