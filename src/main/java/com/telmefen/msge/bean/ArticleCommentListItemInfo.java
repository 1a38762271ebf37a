/*
 * One entry of a comment list, with quot holding the comment it quotes; all other fields are
 * strings.
 */
package com.telmefen.msge.bean;

import java.io.Serializable;

public class ArticleCommentListItemInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String cid;
	public String uid;
	public String uname;
	public String avatar;
	public String detail;
	public String verify;
	public String verify_img;
	public String verify_img_width;
	public String verify_img_height;
	public String date;
	public String tid;
	public CommentQuot quot;
	public String type;
	public String status;
	public String nickname;
	
}
