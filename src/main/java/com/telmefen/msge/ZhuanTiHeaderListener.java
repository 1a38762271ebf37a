/*
 * Pull-down handler: asks for page 1 as a normal load. When requestArticles returns 1, the pull
 * indicator is stopped here.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

/**
 * Pull down on ZhuanTiListActivity: loads page 1 again.
 */
class ZhuanTiHeaderListener implements OnActionListener {
	final ZhuanTiListActivity activity;

	ZhuanTiHeaderListener(ZhuanTiListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		if (activity.requestArticles(1, false) == 1) {
			activity.refreshView.stopRefreshing();
		}
	}
}
