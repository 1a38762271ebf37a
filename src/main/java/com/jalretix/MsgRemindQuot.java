/*
 * Quoted comment attached to a message reminder, with author, comment id, date, text, status and
 * type.
 */
package com.jalretix;

import com.library.mode.BaseMode;

public class MsgRemindQuot extends BaseMode {
	public String avatar;
	public String cid;
	public String date;
	public String detail;
	public String nickname;
	public String status;
	public String type;
	public String uid;
	public String uname;
}
