package com.telmefen.msge.bean;

/**
 * Response wrapper whose content is a single article's details.
 */
public class ArticleDetailBean extends BasicHttpResponse {

	private ArticleDetailInfo content;

	/**
	 * @return the content
	 */
	public ArticleDetailInfo getContent() {
		return content;
	}

	/**
	 * @param content the content to set
	 */
	public void setContent(ArticleDetailInfo content) {
		this.content = content;
	}
	
	
}
