package com.telmefen.msge.bean;

/**
 * Response wrapper for a 专题 article list.
 */
public class ArticleListByZTBean extends BasicHttpResponse {

	private ArticleListByZTBeanC content;

	/**
	 * @return the content
	 */
	public ArticleListByZTBeanC getContent() {
		return content;
	}

	/**
	 * @param content the content to set
	 */
	public void setContent(ArticleListByZTBeanC content) {
		this.content = content;
	}
	
}
