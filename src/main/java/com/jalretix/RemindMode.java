/*
 * Serializable reminder summary whose bests, cnt, comment, quot and reply fields are all held as
 * strings.
 */
package com.jalretix;

import com.library.mode.BaseMode;

import java.io.Serializable;

public class RemindMode extends BaseMode implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String bests;
	public String cnt;
	public String comment;
	public String quot;
	public String reply;
}
