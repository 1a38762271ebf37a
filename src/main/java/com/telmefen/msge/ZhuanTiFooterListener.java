package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

/**
 * Push up on ZhuanTiListActivity: loads the next page while one remains.
 */
class ZhuanTiFooterListener implements OnActionListener {
	final ZhuanTiListActivity activity;

	ZhuanTiFooterListener(ZhuanTiListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		// The indicator stops at once when no later page exists or the call returns 1; otherwise
		// ZhuanTiPageCallback stops it.
		if (activity.nextPage <= activity.currentPage || activity.requestArticles(activity.nextPage, false) == 1) {
			activity.refreshView.stopRefreshing();
		}
	}
}
