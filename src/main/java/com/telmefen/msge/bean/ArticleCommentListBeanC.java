package com.telmefen.msge.bean;

import java.util.ArrayList;

/**
 * One page of comments, with paging fields from BasicListParam.
 */
public class ArticleCommentListBeanC extends BasicListParam {
	private ArrayList<ArticleCommentListItemInfo> comlist;

	/**
	 * @return the comlist
	 */
	public ArrayList<ArticleCommentListItemInfo> getComlist() {
		return comlist;
	}

	/**
	 * @param comlist the comlist to set
	 */
	public void setComlist(ArrayList<ArticleCommentListItemInfo> comlist) {
		this.comlist = comlist;
	}
	
}
