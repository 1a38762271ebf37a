package com.telmefen.msge.bean;

/**
 * Response wrapper for the collected-articles list.
 */
public class ArticleListByCollectBean extends BasicHttpResponse {

	private ArticleListByCollectBeanC content;

	/**
	 * @return the content
	 */
	public ArticleListByCollectBeanC getContent() {
		return content;
	}

	/**
	 * @param content the content to set
	 */
	public void setContent(ArticleListByCollectBeanC content) {
		this.content = content;
	}

	
}
