/*
 * Reloads page 1 without append, stopping the refresh indicator here only when loadPage returns 1.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

class ZhuantiRefreshListener implements OnActionListener {
	final ZhuantiFragment fragment;

	ZhuantiRefreshListener(ZhuantiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAction() {
		if (fragment.loadPage(1, false) == 1) {
			fragment.refreshView.stopRefreshing();
		}
	}
}
