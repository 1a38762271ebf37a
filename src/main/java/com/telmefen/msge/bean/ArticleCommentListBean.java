package com.telmefen.msge.bean;

/**
 * Response wrapper whose content is a page of comments.
 */
public class ArticleCommentListBean extends BasicHttpResponse{

	private ArticleCommentListBeanC content;

	/**
	 * @return the content
	 */
	public ArticleCommentListBeanC getContent() {
		return content;
	}

	/**
	 * @param content the content to set
	 */
	public void setContent(ArticleCommentListBeanC content) {
		this.content = content;
	}
}
