/*
 * Response whose content is a StartImgInfo; content is null until set.
 */
package com.telmefen.msge.bean;

public class StartImgBean extends BasicHttpResponse {
	private StartImgInfo content;

	public StartImgInfo getContent() {
		return content;
	}

	public void setContent(StartImgInfo content) {
		this.content = content;
	}
}
