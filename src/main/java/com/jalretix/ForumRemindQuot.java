/*
 * Quoted post carried by a forum reminder, with author, content, date, post id, subject and
 * best_reply.
 */
package com.jalretix;

import com.library.mode.BaseMode;

public class ForumRemindQuot extends BaseMode {
	public String anonymous;
	public String content;
	public String date;
	public String nickname;
	public String pid;
	public String uid;
	public String uname;
	public String best_reply;
	public String subject;
}
