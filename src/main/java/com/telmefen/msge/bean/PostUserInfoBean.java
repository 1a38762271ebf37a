/*
 * Response whose content is a plain BasicListParam with no extra list or payload.
 */
package com.telmefen.msge.bean;

public class PostUserInfoBean extends BasicHttpResponse {
	private BasicListParam content;

	public BasicListParam getContent() {
		return content;
	}

	public void setContent(BasicListParam content) {
		this.content = content;
	}
}
