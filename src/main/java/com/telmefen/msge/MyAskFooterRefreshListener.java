/*
 * On pull-up, loads the page after currentPage; callers treat a return of 1 as a failed send, so
 * the refresh spinner is stopped here.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

class MyAskFooterRefreshListener implements OnActionListener {
	final MyAskFragment fragment;

	MyAskFooterRefreshListener(MyAskFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAction() {
		if (fragment.requestPage(fragment.currentPage + 1) == 1) {
			fragment.refreshView.stopRefreshing();
		}
	}
}
