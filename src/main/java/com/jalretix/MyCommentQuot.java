/*
 * Quoted item with aid, brief and title, carried by MyCommentItemMode.
 */
package com.jalretix;

import com.library.mode.BaseMode;

public class MyCommentQuot extends BaseMode {
	public String aid;
	public String brief;
	public String title;
}
