package com.database;

import com.library.resolve.DataPackage;
import com.jalretix.MyMsgRemindList;
import com.jalretix.MyMsgRemindItemMode;

import java.util.ArrayList;

/**
 * Content is parsed even when mStatus is false. mList is lm.mmrl itself, not a copy. After a
 * failure each falls back to a new, separate instance.
 */
public class MyMsgRemindResolve extends ResolveBaseData {

	public ArrayList<MyMsgRemindItemMode> mList = new ArrayList<MyMsgRemindItemMode>();
	public MyMsgRemindList lm = new MyMsgRemindList();

	public MyMsgRemindResolve(String jsondata) {
		super(jsondata);

		try {
			lm = (MyMsgRemindList) DataPackage.data2Object(MyMsgRemindList.class, data);
			mList = lm.mmrl;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A parse failure can leave lm null, so it is reset to an empty instance and callers
		// never see null here.
		if (lm == null) {
			lm = new MyMsgRemindList();
		}
		if (mList == null) {
			mList = new ArrayList<MyMsgRemindItemMode>();
		}
	}

}
