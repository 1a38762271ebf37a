/*
 * Response whose content wraps the list of the user's comments; content is null until set.
 */
package com.telmefen.msge.bean;

public class MyCommentListBean extends BasicHttpResponse {
	private MyCommentListBeanC content;

	public MyCommentListBeanC getContent() {
		return content;
	}

	public void setContent(MyCommentListBeanC content) {
		this.content = content;
	}
}
