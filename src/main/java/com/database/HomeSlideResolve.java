/*
 * Parses the slide items from a reply's content. It runs even when mStatus is false, and any
 * exception or null result leaves mlist an empty list.
 */
package com.database;

import com.library.resolve.DataPackage;
import com.jalretix.HomeSlideMode;

import java.util.ArrayList;

public class HomeSlideResolve extends ResolveBaseData {

	public ArrayList<HomeSlideMode> mlist = new ArrayList<HomeSlideMode>();

	@SuppressWarnings("unchecked")
	public HomeSlideResolve(String jsondata) {
		super(jsondata);

		try {
			// content is an array of slides
			mlist = DataPackage.dataResult(HomeSlideMode.class, data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This guards only against dataResult returning null, since an exception leaves the
		// initial empty list in place.
		if (mlist == null) {
			mlist = new ArrayList<HomeSlideMode>();
		}
	}

}
