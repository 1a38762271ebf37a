/*
 * Reloads page 1 of the 达人 list when the grid is pulled down. If loadPage returns 1, the header
 * closes at once: with items shown the load view is hidden, otherwise the network-error view
 * appears. For any other return, DarenListCallBack closes the header.
 */
package com.telmefen.msge;

import android.view.View;

import com.telmefen.msge.view.stagger.StaggeredGridView;
import com.telmefen.msge.view.stagger.pulltorefresh.PullToRefreshBase;
import com.telmefen.msge.view.stagger.pulltorefresh.StaggeredRefreshListener;

/**
 * Refresh listener for StaggeredGridView inside the DarenFragment.
 */
class DarenRefreshListener implements StaggeredRefreshListener<StaggeredGridView> {
	final DarenFragment fragment;

	DarenRefreshListener(DarenFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<StaggeredGridView> refreshView) {
		if (fragment.loadPage(1) == 1) {
			fragment.gridView.onRefreshComplete();
			if (fragment.items.size() > 0) {
				fragment.loadLayout.setVisibility(View.GONE);
			} else {
				fragment.loadLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
			}
		}
	}
}
