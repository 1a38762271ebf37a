package com.database;

import com.library.resolve.DataPackage;
import com.jalretix.UserRelationList;
import com.jalretix.UserRelationListItemMode;

import java.util.ArrayList;

/**
 * Content is parsed even when mStatus is false. mList is lm.blacklist itself, not a copy. After a
 * failure each falls back to a new, separate instance.
 */
public class UserRelationListResolve extends ResolveBaseData {

	public ArrayList<UserRelationListItemMode> mList = new ArrayList<UserRelationListItemMode>();
	public UserRelationList lm = new UserRelationList();

	public UserRelationListResolve(String jsondata) {
		super(jsondata);

		try {
			lm = (UserRelationList) DataPackage.data2Object(UserRelationList.class, data);
			mList = lm.blacklist;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A parse failure can leave lm null, so it is reset to an empty instance and callers
		// never see null here.
		if (lm == null) {
			lm = new UserRelationList();
		}
		if (mList == null) {
			mList = new ArrayList<UserRelationListItemMode>();
		}
	}

}
