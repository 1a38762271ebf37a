/*
 * Describes the post quoted inside a reply notice: id, author names, verification badge, date,
 * subject, text, anonymity and best-reply marker, all as strings.
 */
package com.telmefen.msge.bean;

import com.library.mode.BaseMode;

public class ForumRemindQuot extends BaseMode {

	public String pid;
	public String uid;
	public String uname;
	public String nickname;
	public String verify;
	public String date;
	public String subject;
	public String content;
	public String anonymous;
	public String verify_img;
	public String verify_img_height;
	public String verify_img_width;
	public String best_reply;
}
