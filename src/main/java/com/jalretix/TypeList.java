/*
 * Paged list of TypeMode entries, held in tm and starting empty.
 */
package com.jalretix;

import java.util.ArrayList;

public class TypeList extends ListMode {
	public ArrayList<TypeMode> tm = new ArrayList<TypeMode>();
}
