package com.database;

import com.library.resolve.DataPackage;
import com.jalretix.SpecialList;
import com.jalretix.SpecialListMode;

import java.util.ArrayList;

/**
 * Content is parsed whatever mStatus says. mList is sl.sim itself, not a copy. After a failure
 * each falls back to a new, separate instance.
 */
public class SpecialListResolve extends ResolveBaseData {

	public ArrayList<SpecialListMode> mList = new ArrayList<SpecialListMode>();
	public SpecialList sl = new SpecialList();

	public SpecialListResolve(String jsondata) {
		super(jsondata);

		try {
			sl = (SpecialList) DataPackage.data2Object(SpecialList.class, data);
			mList = sl.sim;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A parse failure can leave sl null, so it is reset to an empty instance and callers
		// never see null here.
		if (sl == null) {
			sl = new SpecialList();
		}
		if (mList == null) {
			mList = new ArrayList<SpecialListMode>();
		}
	}

}
