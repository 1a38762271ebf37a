/*
 * Paged list of MyMsgRemindItemMode entries, held in mmrl and starting empty.
 */
package com.jalretix;

import java.util.ArrayList;

public class MyMsgRemindList extends ListMode {
	public ArrayList<MyMsgRemindItemMode> mmrl = new ArrayList<MyMsgRemindItemMode>();
}
