/*
 * Holds WendaTopMode entries in list, which starts out empty.
 */
package com.jalretix;

import java.util.ArrayList;

public class WenDaTopList extends ListMode {
	public ArrayList<WendaTopMode> list = new ArrayList<WendaTopMode>();

}
