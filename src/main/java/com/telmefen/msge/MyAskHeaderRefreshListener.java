/*
 * On pull-down, reloads page 1; when requestPage returns 1, which callers treat as a failed send,
 * the refresh spinner is stopped here.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

class MyAskHeaderRefreshListener implements OnActionListener {

	final MyAskFragment fragment;

	MyAskHeaderRefreshListener(MyAskFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAction() {
		if (fragment.requestPage(1) == 1) {
			fragment.refreshView.stopRefreshing();
		}
	}
}
