/*
 * Notice counts cnt, reply, quot, bests and comment are all strings, so any arithmetic on them
 * needs parsing first.
 */
package com.telmefen.msge.bean;

import java.io.Serializable;

public class MsgRemindNumInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public String cnt;
	public String reply;
	public String quot;
	public String bests;
	public String comment;
}
