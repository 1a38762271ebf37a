/*
 * Forum post data in which every count and flag, such as views, like, replies, digest and top, is
 * held as a string, plus the post's images.
 */
package com.telmefen.msge.bean;

import com.library.mode.BaseMode;

import java.io.Serializable;
import java.util.ArrayList;

public class ForumItemInfo extends BaseMode implements Serializable {

	private static final long serialVersionUID = 1L;

	public String pid;
	public String uid;
	public String uname;
	public String nickname;
	public String uface;
	public String verify;
	public String verify_img;
	public String verify_img_width;
	public String verify_img_height;
	public String fid;
	public String tid;
	public String subject;
	public String content;
	public String closed;
	public String anonymous;
	public String views;
	public String like;
	public String replies;
	public String digest;
	public String top;
	public String date;
	/**
	 * Has no initializer, so it stays null unless it is set.
	 */
	public ArrayList<ForumItemImageItemInfo> imglist;
}
