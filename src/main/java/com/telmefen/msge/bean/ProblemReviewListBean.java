/*
 * Response whose content wraps the reply list of a post; content is null until set.
 */
package com.telmefen.msge.bean;

public class ProblemReviewListBean extends BasicHttpResponse {
	private ProblemReviewListBeanC content;

	public ProblemReviewListBeanC getContent() {
		return content;
	}

	public void setContent(ProblemReviewListBeanC content) {
		this.content = content;
	}
}
