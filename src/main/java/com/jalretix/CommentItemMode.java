/*
 * Serializable record of one comment, with author and verification fields, comment and thread ids,
 * date, text, status and type, plus a quoted comment in quot.
 */
package com.jalretix;

import com.library.mode.BaseMode;

import java.io.Serializable;

public class CommentItemMode extends BaseMode implements Serializable {
	private static final long serialVersionUID = 1L;
	public String avatar;
	public String cid;
	public String date;
	public String detail;
	public String nickname;
	public String status;
	public String tid;
	public String type;
	public String uid;
	public String uname;
	public String verify;
	public String verify_img;
	public CommentQuot quot;
}
