/*
 * Handles a footer pull in HomeGirlfriendsFragment: it requests the page after currentPage and
 * stops refreshing when loadPage returns 1.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

class GirlfriendsFooterRefreshListener implements OnActionListener {
	final HomeGirlfriendsFragment owner;
	GirlfriendsFooterRefreshListener(HomeGirlfriendsFragment fragment) {
		owner = fragment;
	}
	@Override
	public void onAction() {
		if(owner.loadPage(owner.currentPage + 1) == 1){
			owner.pullToRefreshView.stopRefreshing();
		}
	}
}
