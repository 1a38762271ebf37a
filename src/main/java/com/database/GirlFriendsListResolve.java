package com.database;

import com.library.resolve.DataPackage;
import com.jalretix.GirlFriendsList;
import com.jalretix.ForumItemMode;

import java.util.ArrayList;

/**
 * Content is parsed whatever mStatus says. mList is lm.fim itself, not a copy. After a failure
 * each falls back to a new, separate instance.
 */
public class GirlFriendsListResolve extends ResolveBaseData {

	public ArrayList<ForumItemMode> mList = new ArrayList<ForumItemMode>();
	public GirlFriendsList lm = new GirlFriendsList();

	public GirlFriendsListResolve(String jsondata) {
		super(jsondata);

		try {
			lm = (GirlFriendsList) DataPackage.data2Object(GirlFriendsList.class, data);
			mList = lm.fim;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A parse failure can leave lm null, so it is reset to an empty instance and callers
		// never see null here.
		if (lm == null) {
			lm = new GirlFriendsList();
		}
		if (mList == null) {
			mList = new ArrayList<ForumItemMode>();
		}
	}

}
