/*
 * Describes the comment quoted in an article notice: comment id, date, author ids and names,
 * avatar, badge size, text in detail, and type and status strings.
 */
package com.telmefen.msge.bean;

import com.library.mode.BaseMode;

public class MsgArticleRemindQuot extends BaseMode {
	public String cid;
	public String date;
	public String uid;
	public String nickname;
	public String uname;
	public String detail;
	public String verify;
	public String verify_img_height;
	public String verify_img_width;
	public String type;
	public String status;
	public String avatar;
}
