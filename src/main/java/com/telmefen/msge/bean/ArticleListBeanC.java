package com.telmefen.msge.bean;

import java.util.ArrayList;

/**
 * One page of articles, with paging info.
 */
public class ArticleListBeanC extends BasicListParam {
	private ArrayList<ArticleListInfo> artlist;

	/**
	 * @return the artlist
	 */
	public ArrayList<ArticleListInfo> getArtlist() {
		return artlist;
	}

	/**
	 * @param artlist the artlist to set
	 */
	public void setArtlist(ArrayList<ArticleListInfo> artlist) {
		this.artlist = artlist;
	}
	
}
