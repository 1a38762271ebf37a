/*
 * Response whose content is a UserInfo, which in turn wraps a UserInfoMode; content is null until
 * set.
 */
package com.telmefen.msge.bean;

public class LoginRegistBean extends BasicHttpResponse {
	private UserInfo content;

	public UserInfo getContent() {
		return content;
	}

	public void setContent(UserInfo content) {
		this.content = content;
	}
}
