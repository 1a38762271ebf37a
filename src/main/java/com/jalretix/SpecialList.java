/*
 * Paged list of SpecialListMode entries, held in sim and starting empty.
 */
package com.jalretix;

import java.util.ArrayList;

public class SpecialList extends ListMode {
	public ArrayList<SpecialListMode> sim = new ArrayList<SpecialListMode>();
}
