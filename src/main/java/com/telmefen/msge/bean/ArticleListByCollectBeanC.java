package com.telmefen.msge.bean;

import java.util.ArrayList;

/**
 * The field is named collectlist, but the accessors are still named get/setArtlist.
 */
public class ArticleListByCollectBeanC extends BasicListParam {

	private ArrayList<ArticleListInfo> collectlist;

	/**
	 * @return the artlist
	 */
	public ArrayList<ArticleListInfo> getArtlist() {
		return collectlist;
	}

	/**
	 * @param collectlist the artlist to set
	 */
	public void setArtlist(ArrayList<ArticleListInfo> collectlist) {
		this.collectlist = collectlist;
	}

}
