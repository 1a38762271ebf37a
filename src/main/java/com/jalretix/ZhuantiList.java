/*
 * Holds ZhuantiListMode entries in daren_sim, which starts out empty.
 */
package com.jalretix;

import java.util.ArrayList;

public class ZhuantiList extends ListMode {
	public ArrayList<ZhuantiListMode> daren_sim = new ArrayList<ZhuantiListMode>();

}
