/*
 * Response wrapper that adds one content payload, a UserRelationListBeanC, to BasicHttpResponse.
 */
package com.telmefen.msge.bean;

public class UserRelationListBean extends BasicHttpResponse{
	
	public UserRelationListBeanC content;

	public UserRelationListBeanC getContent() {
		return content;
	}

	public void setContent(UserRelationListBeanC content) {
		this.content = content;
	}

}
