package com.telmefen.msge.bean;

/**
 * Response wrapper whose content is a page of articles.
 */
public class ArticleListBean extends BasicHttpResponse {

	private ArticleListBeanC content;

	/**
	 * @return the content
	 */
	public ArticleListBeanC getContent() {
		return content;
	}

	/**
	 * @param content the content to set
	 */
	public void setContent(ArticleListBeanC content) {
		this.content = content;
	}
	
}
