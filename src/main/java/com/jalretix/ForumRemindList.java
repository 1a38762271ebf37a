/*
 * Paged list of forum reminders, held in frl and starting empty.
 */
package com.jalretix;

import java.util.ArrayList;

public class ForumRemindList extends ListMode {
	
	public ArrayList<ForumRemindItemMode> frl = new ArrayList<ForumRemindItemMode>();

}
