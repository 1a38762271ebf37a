/*
 * Pairs a BasicHttpResponse with a content object carrying the reply-notice list; content is null
 * until set.
 */
package com.telmefen.msge.bean;

public class ForumRemindListBean extends BasicHttpResponse {
	private ForumRemindListBeanC content;

	public ForumRemindListBeanC getContent() {
		return content;
	}

	public void setContent(ForumRemindListBeanC content) {
		this.content = content;
	}
}
