/*
 * Response whose content is a UserInfoBeanC carrying a profile; content is null until set.
 */
package com.telmefen.msge.bean;

public class UserInfoBean extends BasicHttpResponse {
	private UserInfoBeanC content;

	public UserInfoBeanC getContent() {
		return content;
	}

	public void setContent(UserInfoBeanC content) {
		this.content = content;
	}
}
