/*
 * Response whose content is a single ForumItemMode, the same item type ForumListBean builds for
 * each list entry.
 */
package com.telmefen.msge.bean;

public class ProblemDetailBean extends BasicHttpResponse {
	private ForumItemMode content;

	public ForumItemMode getContent() {
		return content;
	}

	public void setContent(ForumItemMode content) {
		this.content = content;
	}
}
