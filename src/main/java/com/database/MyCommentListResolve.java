package com.database;

import com.library.resolve.DataPackage;
import com.jalretix.MyCommentList;
import com.jalretix.MyCommentItemMode;

import java.util.ArrayList;

/**
 * Content is parsed whatever mStatus says. mList is lm.mcim itself, not a copy. After a failure
 * each falls back to a new, separate instance.
 */
public class MyCommentListResolve extends ResolveBaseData {

	public ArrayList<MyCommentItemMode> mList = new ArrayList<MyCommentItemMode>();
	public MyCommentList lm = new MyCommentList();

	public MyCommentListResolve(String jsondata) {
		super(jsondata);

		try {
			lm = (MyCommentList) DataPackage.data2Object(MyCommentList.class, data);
			mList = lm.mcim;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A parse failure can leave lm null, so it is reset to an empty instance and callers
		// never see null here.
		if (lm == null) {
			lm = new MyCommentList();
		}
		if (mList == null) {
			mList = new ArrayList<MyCommentItemMode>();
		}
	}

}
