/*
 * List payload extending BasicListParam with a blacklist of UserRelationListItemInfo entries; the
 * getter returns the stored list, null until set.
 */
package com.telmefen.msge.bean;

import java.util.ArrayList;

public class UserRelationListBeanC extends BasicListParam{
	
	private ArrayList<UserRelationListItemInfo> blacklist;

	public ArrayList<UserRelationListItemInfo> getBlacklist() {
		return blacklist;
	}

	public void setBlacklist(ArrayList<UserRelationListItemInfo> blacklist) {
		this.blacklist = blacklist;
	}

}
