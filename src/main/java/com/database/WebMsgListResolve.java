package com.database;

import com.library.resolve.DataPackage;
import com.jalretix.WebMsgList;
import com.jalretix.WebSummaryMode;

import java.util.ArrayList;

/**
 * Content is parsed whatever mStatus says. mList is lm.wsm itself, not a copy. After a failure
 * each falls back to a new, separate instance.
 */
public class WebMsgListResolve extends ResolveBaseData {

	public ArrayList<WebSummaryMode> mList = new ArrayList<WebSummaryMode>();
	public WebMsgList lm = new WebMsgList();

	public WebMsgListResolve(String jsondata) {
		super(jsondata);

		try {
			lm = (WebMsgList) DataPackage.data2Object(WebMsgList.class, data);
			mList = lm.wsm;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A parse failure can leave lm null, so it is reset to an empty instance and callers
		// never see null here.
		if (lm == null) {
			lm = new WebMsgList();
		}
		if (mList == null) {
			mList = new ArrayList<WebSummaryMode>();
		}
	}

}
