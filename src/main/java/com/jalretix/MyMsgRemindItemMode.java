/*
 * Serializable message reminder with author and verification fields, comment and thread ids,
 * title, text, status and type. It also has an isRead flag that defaults to false and a quoted
 * comment in quot.
 */
package com.jalretix;

import com.library.mode.BaseMode;

import java.io.Serializable;

public class MyMsgRemindItemMode extends BaseMode implements Serializable {
	private static final long serialVersionUID = 1L;
	public String avatar;
	public String cid;
	public String date;
	public String detail;
	public String nickname;
	public String status;
	public String tid;
	public String title;
	public String type;
	public String uid;
	public String uname;
	public String verify;
	public String verify_img;
	public boolean isRead;
	public MsgRemindQuot quot;
}
