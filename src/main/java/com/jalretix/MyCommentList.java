/*
 * Paged list of MyCommentItemMode entries, held in mcim and starting empty.
 */
package com.jalretix;

import java.util.ArrayList;

public class MyCommentList extends ListMode {
	public ArrayList<MyCommentItemMode> mcim = new ArrayList<MyCommentItemMode>();
}
