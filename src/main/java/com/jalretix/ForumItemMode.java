/*
 * Serializable record of one forum post: ids, author and verification fields, subject and content,
 * and views, replies and like held as strings. It also holds the int anonymous flag and the thumb
 * and thumb_small string lists.
 */
package com.jalretix;

import com.library.mode.BaseMode;

import java.io.Serializable;
import java.util.ArrayList;

public class ForumItemMode extends BaseMode implements Serializable {
	private static final long serialVersionUID = 1L;
	public int anonymous;
	public String content;
	public String date;
	public String digest;
	public String fid;
	public String fname;
	public String like;
	public String nickname;
	public String pid;
	public String replies;
	public String subject;
	public ArrayList<String> thumb;
	public ArrayList<String> thumb_small;
	public String tid;
	public String top;
	public String uface;
	public String uid;
	public String uname;
	public String verify;
	public String verify_img;
	public String views;
}
