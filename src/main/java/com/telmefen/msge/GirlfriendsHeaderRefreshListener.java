/*
 * Handles a header pull in HomeGirlfriendsFragment: it reloads page 1. When loadPage returns 1, it
 * stops refreshing and shows the network-error text and image.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

class GirlfriendsHeaderRefreshListener implements OnActionListener {
	final HomeGirlfriendsFragment owner;
	GirlfriendsHeaderRefreshListener(HomeGirlfriendsFragment fragment) {
		owner = fragment;
	}
	@Override
	public void onAction() {
		if(owner.loadPage(1) == 1){
			owner.pullToRefreshView.stopRefreshing();
			owner.loadErrorLayout
			.showError(R.string.load_error_net,
					R.drawable.data_error_img);
		}
	}
}
