/*
 * Serializable entry in spclist: title, description, thumbnail and poster with their sizes, author
 * name and uid, and creation time, all as strings.
 */
package com.telmefen.msge.bean;

import java.io.Serializable;

public class ZhuantiListInfo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public String sid;
	
	public String title;
	
	public String description;
	
	public String thumb;
	
	public String thumbWidth;
	
	public String thumbHeight;
	
	public String poster;
	
	public String posterWidth;
	
	public String posterHeight;
	
	public String author;
	
	public String author_uid;
	
	public String create_time;

}
