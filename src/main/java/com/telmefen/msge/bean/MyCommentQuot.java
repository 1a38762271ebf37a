/*
 * Summary of the commented article: title, id in aid, and brief text.
 */
package com.telmefen.msge.bean;

import com.library.mode.BaseMode;

public class MyCommentQuot extends BaseMode {
	public String title;
	public String aid;
	public String brief;
}
