package com.telmefen.msge.bean;

/**
 * Paging info shared by the list contents.
 */
public class BasicListParam {
	/**
	 * 当前页数
	 */
	private int curPage;
	/**
	 * 总页数
	 */
	private int pages;
	
	/**
	 * @return the curPage
	 */
	public int getCurPage() {
		return curPage;
	}
	/**
	 * @return the pages
	 */
	public int getPages() {
		return pages;
	}
	/**
	 * @param curPage the curPage to set
	 */
	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}
	/**
	 * @param pages the pages to set
	 */
	public void setPages(int pages) {
		this.pages = pages;
	}
	
}
