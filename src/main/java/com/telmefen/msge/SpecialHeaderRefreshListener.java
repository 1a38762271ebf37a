/*
 * Reloads page 1 of the 推荐 list on a header pull. When loadPage returns 1, the pull stops at once,
 * and the load view is hidden if items are shown or set to the network error if the list is empty.
 * Otherwise SpecialFragmentListCallBack stops the pull.
 */
package com.telmefen.msge;

import android.view.View;

import com.telmefen.msge.view.OnActionListener;

/**
 * Header refresh listener for PullToRefreshView inside the SpecialFragment.
 */
class SpecialHeaderRefreshListener implements OnActionListener {
	final SpecialFragment fragment;

	SpecialHeaderRefreshListener(SpecialFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAction() {
		if (fragment.loadPage(1) == 1) {
			fragment.pullRefresh.stopRefreshing();
			if (fragment.items.size() > 0) {
				fragment.loadLayout.setVisibility(View.GONE);
			} else {
				fragment.loadLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
			}
		}
	}
}
