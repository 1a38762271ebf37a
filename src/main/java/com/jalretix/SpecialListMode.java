package com.jalretix;

import com.library.mode.BaseMode;

import java.io.Serializable;

/**
 * One special topic entry; create_time is kept as a raw string.
 */
public class SpecialListMode extends BaseMode implements Serializable {
	private static final long serialVersionUID = 1L;
	public String author;
	public String author_uid;
	public String create_time;
	public String description;
	public String poster;
	public String sid;
	public String thumb;
	public String title;
}
