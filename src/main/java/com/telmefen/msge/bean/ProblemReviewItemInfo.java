/*
 * One reply under a post: author details, date, subject, text, anonymity, best-reply marker, and
 * the quoted post in quote.
 */
package com.telmefen.msge.bean;

import com.library.mode.BaseMode;

import java.io.Serializable;

public class ProblemReviewItemInfo extends BaseMode implements Serializable {

	private static final long serialVersionUID = 1L;
	public String pid;
	public String tid;
	public String uid;
	public String uname;
	public String nickname;
	public String uface;
	public String verify;
	public String date;
	public String subject;
	public String content;
	/**
	 * An int here, while ForumRemindItemInfo keeps state as a string; when no value is given it
	 * reads 0.
	 */
	public int state;
	public String anonymous;
	public String verify_img;
	public String verify_img_height;
	public String verify_img_width;
	public String best_reply;
	public ProblemQuote quote;
}
