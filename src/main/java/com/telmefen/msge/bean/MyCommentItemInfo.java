/*
 * One comment by the user: comment, article and author ids, the author's names, badge and avatar,
 * date, text in detail, type, status, and the quoted article summary in quot. Unlike the article
 * notice item, it has no title or read flag.
 */
package com.telmefen.msge.bean;

import com.library.mode.BaseMode;

import java.io.Serializable;

public class MyCommentItemInfo extends BaseMode implements Serializable {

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
	public String avatar;
	public MyCommentQuot quot;
}
