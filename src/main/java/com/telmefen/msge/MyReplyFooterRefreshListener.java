/*
 * On pull-up, loads the page after currentPage; because callers treat a return of 1 as a failed
 * send, the refresh spinner is stopped here.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

class MyReplyFooterRefreshListener implements OnActionListener {
	final MyReplyFragment fragment;

	MyReplyFooterRefreshListener(MyReplyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAction() {
		if (fragment.requestPage(fragment.currentPage + 1) == 1) {
			fragment.refreshView.stopRefreshing();
		}
	}
}
