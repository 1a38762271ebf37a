/*
 * Response whose content is one SpecialListItemInfo; content is public and is also reachable
 * through its getter and setter.
 */
package com.telmefen.msge.bean;

public class SpecialListBean extends BasicHttpResponse {
	public SpecialListItemInfo content;

	public SpecialListItemInfo getContent() {
		return content;
	}

	public void setContent(SpecialListItemInfo content) {
		this.content = content;
	}
}
