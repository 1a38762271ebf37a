/*
 * The post quoted inside a reply: id, author id, names, badge with its size, date, subject, text
 * and anonymity, all strings.
 */
package com.telmefen.msge.bean;

import com.library.mode.BaseMode;

public class ProblemQuote extends BaseMode {
	public String pid;
	public String uid;
	public String uname;
	public String verify;
	public String verify_img;
	public String verify_img_height;
	public String verify_img_width;
	public String date;
	public String subject;
	public String content;
	public String anonymous;
	public String nickname;
}
