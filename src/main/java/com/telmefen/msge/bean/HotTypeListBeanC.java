/*
 * Holds the hot tag list in a field named list on top of BasicListParam; it is null until set.
 */
package com.telmefen.msge.bean;

import java.util.ArrayList;

public class HotTypeListBeanC extends BasicListParam {
	private ArrayList<HotTypeListInfo> list;

	public ArrayList<HotTypeListInfo> getList() {
		return list;
	}

	public void setList(ArrayList<HotTypeListInfo> list) {
		this.list = list;
	}
}
