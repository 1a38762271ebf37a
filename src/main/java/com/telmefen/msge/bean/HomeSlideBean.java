/*
 * Response whose content is a bare list of slide items rather than a wrapper object, so no list
 * metadata comes with it.
 */
package com.telmefen.msge.bean;

import java.util.ArrayList;

public class HomeSlideBean extends BasicHttpResponse {
	private ArrayList<HomeSlideListItemInfo> content;

	public ArrayList<HomeSlideListItemInfo> getContent() {
		return content;
	}

	public void setContent(ArrayList<HomeSlideListItemInfo> content) {
		this.content = content;
	}
}
