package com.database;

import com.library.resolve.DataPackage;
import com.jalretix.ProblemReviewList;
import com.jalretix.ProblemReviewItemMode;

import java.util.ArrayList;

/**
 * Content is parsed whatever mStatus says. mList is prl.prl, the inner list of this field, and not
 * a copy. After a failure each falls back to a new, separate instance.
 */
public class ProblemReviewResolve extends ResolveBaseData {

	public ArrayList<ProblemReviewItemMode> mList = new ArrayList<ProblemReviewItemMode>();
	public ProblemReviewList prl = new ProblemReviewList();

	public ProblemReviewResolve(String jsondata) {
		super(jsondata);

		try {
			prl = (ProblemReviewList) DataPackage.data2Object(ProblemReviewList.class, data);
			mList = prl.prl;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A parse failure can leave prl null, so it is reset to an empty instance and callers
		// never see null here.
		if (prl == null) {
			prl = new ProblemReviewList();
		}
		if (mList == null) {
			mList = new ArrayList<ProblemReviewItemMode>();
		}
	}

}
