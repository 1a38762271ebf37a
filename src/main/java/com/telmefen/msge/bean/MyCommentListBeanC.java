/*
 * Holds comment items under comlist on top of BasicListParam; getter and setter use the same name
 * as the field.
 */
package com.telmefen.msge.bean;

import java.util.ArrayList;

public class MyCommentListBeanC extends BasicListParam {
	private ArrayList<MyCommentItemInfo> comlist;

	public ArrayList<MyCommentItemInfo> getComlist() {
		return comlist;
	}

	public void setComlist(ArrayList<MyCommentItemInfo> comlist) {
		this.comlist = comlist;
	}
}
