/*
 * Serializable record of one forum reminder: post author, content, date and state, thread id and
 * subject, an imglist string, and the quoted post in quot.
 */
package com.jalretix;

import com.library.mode.BaseMode;

import java.io.Serializable;

public class ForumRemindItemMode extends BaseMode implements Serializable {
	private static final long serialVersionUID = 1L;
	public String anonymous;
	public String content;
	public String date;
	public String imglist;
	public String nickname;
	public String pid;
	public ForumRemindQuot quot;
	public String state;
	public String t_subject;
	public String tid;
	public String uface;
	public String uid;
	public String uname;
	public String verify;
	public String verify_img;
}
