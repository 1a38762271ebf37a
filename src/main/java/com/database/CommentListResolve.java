package com.database;

import com.library.resolve.DataPackage;
import com.jalretix.CommentList;
import com.jalretix.CommentItemMode;

import java.util.ArrayList;

/**
 * Content is parsed whatever mStatus says. mList is lm.cim itself, not a copy. After a failure
 * each falls back to a new, separate instance.
 */
public class CommentListResolve extends ResolveBaseData {

	public ArrayList<CommentItemMode> mList = new ArrayList<CommentItemMode>();
	public CommentList lm = new CommentList();

	public CommentListResolve(String jsondata) {
		super(jsondata);

		try {
			lm = (CommentList) DataPackage.data2Object(CommentList.class, data);
			mList = lm.cim;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A parse failure can leave lm null, so it is reset to an empty instance and callers
		// never see null here.
		if (lm == null) {
			lm = new CommentList();
		}
		if (mList == null) {
			mList = new ArrayList<CommentItemMode>();
		}
	}

}
