/*
 * Paged list of comments, held in cim and starting empty.
 */
package com.jalretix;

import java.util.ArrayList;

public class CommentList extends ListMode {
	public ArrayList<CommentItemMode> cim = new ArrayList<CommentItemMode>();
}
