/*
 * One notice about a comment on an article: the commenter's details, text in detail, title, and
 * the quoted comment in quot. It also has an isRead flag, which is a primitive boolean and so
 * reads false unless set.
 */
package com.telmefen.msge.bean;

import java.io.Serializable;

public class MyArticleMsgRemindItemInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String cid;
	public String tid;
	public String uid;
	public String uname;
	public String nickname;
	public String verify;
	public String verify_img_height;
	public String verify_img_width;
	public String verify_img;
	public String date;
	public String detail;
	public String type;
	public String status;
	public String title;
	public String avatar;
	public MsgArticleRemindQuot quot;
	public boolean isRead;
}
