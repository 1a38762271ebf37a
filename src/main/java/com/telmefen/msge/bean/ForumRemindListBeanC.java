/*
 * Carries the replylist array of reply notices on top of BasicListParam; the getter hands back the
 * stored list itself.
 */
package com.telmefen.msge.bean;

import java.util.ArrayList;

public class ForumRemindListBeanC extends BasicListParam {
	private ArrayList<ForumRemindItemInfo> replylist;

	public ArrayList<ForumRemindItemInfo> getReplylist() {
		return replylist;
	}

	public void setReplylist(ArrayList<ForumRemindItemInfo> replylist) {
		this.replylist = replylist;
	}
}
