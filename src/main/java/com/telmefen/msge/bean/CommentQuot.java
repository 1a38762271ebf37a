/*
 * The comment that a comment quotes, with the same author and verify fields as a comment list item
 * but without tid, quot, type and status.
 */
package com.telmefen.msge.bean;

import com.library.mode.BaseMode;

public class CommentQuot extends BaseMode {
	
	public String cid;
	public String uid;
	public String uname;
	public String nickname;
	public String avatar;
	public String date;
	public String detail;
	public String verify;
	public String verify_img;
	public String verify_img_width;
	public String verify_img_height;
}
