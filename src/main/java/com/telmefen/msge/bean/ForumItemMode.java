/*
 * Forum post record whose string fields all start as empty strings rather than null.
 */
package com.telmefen.msge.bean;

import java.io.Serializable;

public class ForumItemMode implements Serializable {

	private static final long serialVersionUID = 1L;

	public String pid = "", uid = "", uname = "", nickname = "", uface = "", verify = "", verify_img = "",
			verify_img_width = "", verify_img_height = "", fid = "", tid = "", subject = "", content = "", closed = "",
			anonymous = "", views = "", like = "", replies = "", digest = "", top = "", add_date = "", fname = "";
	/**
	 * Unlike the strings above, both arrays start null.
	 */
	public String[] thumb_small;
	public String[] thumb;

}
