/*
 * Carries a list of forum items under the name artlist on top of BasicListParam; the list is null
 * until setArtlist is called.
 */
package com.telmefen.msge.bean;

import java.util.ArrayList;

public class ForumListBeanC extends BasicListParam {
	private ArrayList<ForumItemMode> artlist;

	public ArrayList<ForumItemMode> getArtlist() {
		return artlist;
	}

	public void setArtlist(ArrayList<ForumItemMode> artlist) {
		this.artlist = artlist;
	}
}
