/*
 * One entry of ZhuantiList.daren_sim, registered in WebContentMap under "dlm"; the poster and
 * thumb images each have their width and height kept as Strings.
 */
package com.jalretix;

import com.library.mode.BaseMode;

import java.io.Serializable;

public class ZhuantiListMode extends BaseMode implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public String sid;
	public String title;
	public String description;
	public String poster;
	public String thumb;
	
	public String create_time;
	public String author_uid;
	public String author;
	
	public String thumbWidth;
	public String thumbHeight;
	
	public String posterWidth;
	public String posterHeight;

}
