/*
 * Response whose content wraps the list of article comment notices; content is null until set.
 */
package com.telmefen.msge.bean;

public class MyArticleMsgRemindListBean extends BasicHttpResponse {
	private MyArticleMsgRemindListBeanC content;

	public MyArticleMsgRemindListBeanC getContent() {
		return content;
	}

	public void setContent(MyArticleMsgRemindListBeanC content) {
		this.content = content;
	}
}
