/*
 * Loads the page after WendaFragment's currentPage on a footer pull without append mode, so the
 * detail manager's tid list is left alone; a return of 1 stops the pull at once, otherwise the
 * callback does.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

/**
 * Footer refresh listener for PullToRefreshView inside the WendaFragment.
 */
class WendaFooterRefreshListener implements OnActionListener {
	final WendaFragment fragment;

	WendaFooterRefreshListener(WendaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAction() {
		if (fragment.loadWendaPage(fragment.currentPage + 1, false) == 1) {
			fragment.pullRefresh.stopRefreshing();
		}
	}
}
