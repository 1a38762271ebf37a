/*
 * Response whose content is a MsgRemindNumInfo holding the notice counters.
 */
package com.telmefen.msge.bean;

public class MsgRemindNumBean extends BasicHttpResponse {
	private MsgRemindNumInfo content;

	public MsgRemindNumInfo getContent() {
		return content;
	}

	public void setContent(MsgRemindNumInfo content) {
		this.content = content;
	}
}
