/*
 * Requests the page after currentPage without checking totalPages, and stops the refresh indicator
 * when loadPage returns 1.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

class ZhuantiLoadMoreListener implements OnActionListener {
	final ZhuantiFragment fragment;

	ZhuantiLoadMoreListener(ZhuantiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAction() {
		if (fragment.loadPage(fragment.currentPage + 1, false) == 1) {
			fragment.refreshView.stopRefreshing();
		}
	}
}
