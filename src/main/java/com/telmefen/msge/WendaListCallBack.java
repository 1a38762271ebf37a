package com.telmefen.msge;

import com.database.WebMsgListResolve;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Response handler for the Wenda list.
 */
class WendaListCallBack extends AjaxCallBack {
	private final int page;
	private final boolean appendMode;
	final WendaFragment fragment;

	WendaListCallBack(WendaFragment fragment, int page, boolean appendMode) {
		this.fragment = fragment;
		this.page = page;
		this.appendMode = appendMode;
	}

	public void handleResponse(String response) {
		super.onSuccess(response);
		// Any first-page response clears the loading view; the refresh indicator is stopped for
		// every page.
		if (page <= 1) {
			fragment.loadLayout.hideLoading();
		}
		fragment.pullRefresh.stopRefreshing();
		WebMsgListResolve listResolve = new WebMsgListResolve(response);

		if (listResolve.mStatus) {
			// Size before the merge, taken as a list position once the header is counted. The
			// first new item sits at index position, and list position position points to the last
			// old item, so setNextTidList starts there.
			int position = fragment.items.size();
			if (page == 1) {
				fragment.items.clear();
			}
			fragment.items.addAll(fragment.items.size(), listResolve.mList);
			if (fragment.items.size() <= 0) {
				fragment.loadLayout.showErrorOnly(R.string.load_error_nodata_tv, R.drawable.data_null_img);
			}
			// A page_count of 0 leaves paging and footer state as they were.
			if (listResolve.lm.page_count > 0) {
				fragment.totalPages = listResolve.lm.page_count;
				fragment.currentPage = page;
				if (fragment.totalPages > fragment.currentPage) {
					fragment.pullRefresh.setHasFooter(true);
				} else {
					fragment.pullRefresh.setHasFooter(false);
				}
			}

			fragment.adapter.notifyDataSetChanged();

			// Only loads asked for by the detail view rebuild its tid list and notify it.
			if (appendMode) {
				fragment.setNextTidList(position);
				fragment.articleManager.setNotifyDataSetChanged();
			}
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		// Items already shown stay; the error view appears only when the list is empty.
		if (fragment.items.size() > 0) {
			fragment.loadLayout.hideLoading();
		} else {
			fragment.loadLayout.showError(R.string.load_exception_tv, R.drawable.exception_img);
		}
		fragment.pullRefresh.stopRefreshing();
	}

	@Override
	public void onSuccess(Object t) {
		handleResponse((String) t);
	}
}
