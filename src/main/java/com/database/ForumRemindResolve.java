package com.database;

import com.library.resolve.DataPackage;
import com.jalretix.ForumRemindList;
import com.jalretix.ForumRemindItemMode;

import java.util.ArrayList;

/**
 * Content is parsed even when mStatus is false. mList is lm.frl itself, not a copy. After a
 * failure each falls back to a new, separate instance.
 */
public class ForumRemindResolve extends ResolveBaseData {

	public ArrayList<ForumRemindItemMode> mList = new ArrayList<ForumRemindItemMode>();
	public ForumRemindList lm = new ForumRemindList();

	public ForumRemindResolve(String jsondata) {
		super(jsondata);

		try {
			lm = (ForumRemindList) DataPackage.data2Object(ForumRemindList.class, data);
			mList = lm.frl;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A parse failure can leave lm null, so it is reset to an empty instance and callers
		// never see null here.
		if (lm == null) {
			lm = new ForumRemindList();
		}
		if (mList == null) {
			mList = new ArrayList<ForumRemindItemMode>();
		}
	}

}
