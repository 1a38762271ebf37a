/*
 * Holds replies under repostlist on top of BasicListParam; the getter and setter share the field's
 * name, and the list is null until set.
 */
package com.telmefen.msge.bean;

import java.util.ArrayList;

public class ProblemReviewListBeanC extends BasicListParam {
	private ArrayList<ProblemReviewItemInfo> repostlist;

	public ArrayList<ProblemReviewItemInfo> getRepostlist() {
		return repostlist;
	}

	public void setRepostlist(ArrayList<ProblemReviewItemInfo> repostlist) {
		this.repostlist = repostlist;
	}
}
