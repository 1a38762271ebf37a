package com.telmefen.msge.bean;

/**
 * Response wrapper for one forum post.
 */
public class ForumItemBean extends BasicHttpResponse{

	private ForumItemInfo content;

	/**
	 * @return the content
	 */
	public ForumItemInfo getContent() {
		return content;
	}

	/**
	 * @param content the content to set
	 */
	public void setContent(ForumItemInfo content) {
		this.content = content;
	}
	
	
	
	
}
