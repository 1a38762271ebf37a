/*
 * Holds notice items in a field named comlist on top of BasicListParam.
 */
package com.telmefen.msge.bean;

import java.util.ArrayList;

public class MyArticleMsgRemindListBeanC extends BasicListParam {
	private ArrayList<MyArticleMsgRemindItemInfo> comlist;

	/**
	 * Named getArtlist and setArtlist, yet both read and write comlist, so a mapper that works by
	 * field name expects the key comlist.
	 */
	public ArrayList<MyArticleMsgRemindItemInfo> getArtlist() {
		return comlist;
	}

	public void setArtlist(ArrayList<MyArticleMsgRemindItemInfo> comlist) {
		this.comlist = comlist;
	}
}
