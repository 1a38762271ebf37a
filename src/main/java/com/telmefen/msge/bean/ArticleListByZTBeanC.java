package com.telmefen.msge.bean;

import java.util.ArrayList;

/**
 * The field is named contentList, but the accessors are still named get/setArtlist.
 */
public class ArticleListByZTBeanC extends BasicListParam {

	private ArrayList<ArticleListInfo> contentList;

	/**
	 * @return the artlist
	 */
	public ArrayList<ArticleListInfo> getArtlist() {
		return contentList;
	}

	/**
	 * @param contentList the artlist to set
	 */
	public void setArtlist(ArrayList<ArticleListInfo> contentList) {
		this.contentList = contentList;
	}

}
