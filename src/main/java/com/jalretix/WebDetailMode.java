/*
 * Holds one item's detail fields; unlike WebSummaryMode, tag is a single String, views is an int,
 * and image holds ImageListMode entries.
 */
package com.jalretix;

import com.library.mode.BaseMode;

import java.util.ArrayList;

public class WebDetailMode extends BaseMode implements Cloneable {
	public String uid;
	public String uname;
	public String avatar;
	public String tid;
	public String title;
	public String summary;
	public String detail;
	public String date;
	public String cover;
	public int model;
	/**
	 * Starts out null, unlike the list holders here whose lists start out empty.
	 */
	public ArrayList<ImageListMode> image;
	public String tag;
	public int views;
	public String source;
	public String author;
	public int reply;
	public int forward;
	public int like;
	public int allow_comment;
	public int is_collect;

}
