/*
 * Quoted comment attached to a comment item, with its author, comment id, date and text.
 */
package com.jalretix;

import com.library.mode.BaseMode;

public class CommentQuot extends BaseMode {
	public String uid;
	public String avatar;
	public String nickname;
	public String uname;
	public String cid;
	public String date;
	public String detail;
}
