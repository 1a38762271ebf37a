/*
 * Response whose content wraps the hot tag list; content stays null until setContent is called.
 */
package com.telmefen.msge.bean;

public class HotTypeListBean extends BasicHttpResponse {
	private HotTypeListBeanC content;

	public HotTypeListBeanC getContent() {
		return content;
	}

	public void setContent(HotTypeListBeanC content) {
		this.content = content;
	}
}
