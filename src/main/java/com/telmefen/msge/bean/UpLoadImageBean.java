/*
 * Response whose content is an UpLoadImageInfo; content is null until set.
 */
package com.telmefen.msge.bean;

public class UpLoadImageBean extends BasicHttpResponse {
	private UpLoadImageInfo content;

	public UpLoadImageInfo getContent() {
		return content;
	}

	public void setContent(UpLoadImageInfo content) {
		this.content = content;
	}
}
