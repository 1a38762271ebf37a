/*
 * One special topic: id in sid, title, description, creation time, thumbnail and poster images,
 * and the author's name and uid.
 */
package com.telmefen.msge.bean;

import java.io.Serializable;

public class SpecialListItemInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String sid;
	public String title;
	public String description;
	public String create_time;
	public String thumb;
	public String poster;
	public String author;
	public String author_uid;
}
