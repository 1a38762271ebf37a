/*
 * Asks for the next 达人 page when the grid reaches its end, but only while DarenFragment's
 * totalPages exceeds currentPage; with 3 pages and page 3 loaded, nothing is requested.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.stagger.LoadMoreListener;

/**
 * Load more listener for StaggeredGridView inside the DarenFragment.
 */
class DarenLoadMoreListener implements LoadMoreListener {
	final DarenFragment fragment;

	DarenLoadMoreListener(DarenFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		if (fragment.totalPages > fragment.currentPage) {
			fragment.loadPage(fragment.currentPage + 1);
		}
	}
}
