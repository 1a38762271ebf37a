/*
 * Paged list of ForumItemMode entries, held in fim and starting empty.
 */
package com.jalretix;

import java.util.ArrayList;

public class GirlFriendsList extends ListMode {
	public ArrayList<ForumItemMode> fim = new ArrayList<ForumItemMode>();
}
