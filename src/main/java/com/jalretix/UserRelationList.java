/*
 * Holds relation entries in blacklist, which starts out empty.
 */
package com.jalretix;

import java.util.ArrayList;

public class UserRelationList extends ListMode{
	public ArrayList<UserRelationListItemMode> blacklist=new ArrayList<UserRelationListItemMode>();
}
