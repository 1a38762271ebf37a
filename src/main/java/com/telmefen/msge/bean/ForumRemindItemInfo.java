/*
 * Holds one reply notice: the replier's ids, names, avatar and verification badge image with its
 * size, plus date, text, state, anonymity and best-reply marker. The quoted post is in quote, and
 * every other value is a string.
 */
package com.telmefen.msge.bean;

import com.library.mode.BaseMode;

import java.io.Serializable;

public class ForumRemindItemInfo extends BaseMode implements Serializable {

	private static final long serialVersionUID = 1L;
	public String pid;
	public String tid;
	public String uid;
	public String uname;
	public String nickname;
	public String uface;
	public String verify;
	public String date;
	public String content;
	public String state;
	public String anonymous;
	public String t_subject;
	public String verify_img;
	public String verify_img_height;
	public String verify_img_width;
	public String best_reply;
	public ForumRemindQuot quote;
}
