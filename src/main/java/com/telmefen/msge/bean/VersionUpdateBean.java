/*
 * Response wrapper that carries one VersionUpdateInfo as content on top of BasicHttpResponse.
 */
package com.telmefen.msge.bean;

public class VersionUpdateBean extends BasicHttpResponse{
	
	private VersionUpdateInfo content;

	public VersionUpdateInfo getContent() {
		return content;
	}

	public void setContent(VersionUpdateInfo content) {
		this.content = content;
	}

}
