/*
 * One hot tag with id, name, image and an integer sequence; TypeMode, by contrast, keeps sequence
 * as a string.
 */
package com.telmefen.msge.bean;

import java.io.Serializable;

public class HotTypeListInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	public String tag_id;
	public String tag_name;
	public String tag_img;
	public int sequence;

	/**
	 * Arguments map in order to tag_id, tag_name, tag_img and sequence, and no no-argument
	 * constructor exists.
	 */
	public HotTypeListInfo(String tag_id, String tag_name, String tag_img, int sequence) {
		this.tag_id = tag_id;
		this.tag_name = tag_name;
		this.tag_img = tag_img;
		this.sequence = sequence;
	}
}
