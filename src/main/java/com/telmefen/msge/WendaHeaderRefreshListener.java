/*
 * Reloads both the banner and page 1 of the 问答 list on a header pull; when loadWendaPage returns 1
 * the pull stops at once, otherwise WendaListCallBack stops it.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

/**
 * Header refresh listener for PullToRefreshView inside the WendaFragment.
 */
class WendaHeaderRefreshListener implements OnActionListener {
	final WendaFragment fragment;

	WendaHeaderRefreshListener(WendaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAction() {
		fragment.loadTopBanner();
		if (fragment.loadWendaPage(1, false) == 1) {
			fragment.pullRefresh.stopRefreshing();
		}
	}
}
