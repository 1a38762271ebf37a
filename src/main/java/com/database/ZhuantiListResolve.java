package com.database;

import com.library.resolve.DataPackage;
import com.jalretix.ZhuantiList;
import com.jalretix.ZhuantiListMode;

import java.util.ArrayList;

/**
 * Content is parsed whatever mStatus says. mList is dl.daren_sim itself, not a copy. After a
 * failure each falls back to a new, separate instance.
 */
public class ZhuantiListResolve extends ResolveBaseData {

	public ArrayList<ZhuantiListMode> mList = new ArrayList<ZhuantiListMode>();
	public ZhuantiList dl = new ZhuantiList();

	public ZhuantiListResolve(String jsondata) {
		super(jsondata);

		try {
			dl = (ZhuantiList) DataPackage.data2Object(ZhuantiList.class, data);
			mList = dl.daren_sim;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A parse failure can leave dl null, so it is reset to an empty instance and callers
		// never see null here.
		if (dl == null) {
			dl = new ZhuantiList();
		}
		if (mList == null) {
			mList = new ArrayList<ZhuantiListMode>();
		}
	}

}
