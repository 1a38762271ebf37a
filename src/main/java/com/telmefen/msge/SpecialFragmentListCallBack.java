/*
 * Applies one page of the 推荐 list to SpecialFragment. On success it stops the pull, replaces items
 * for page 1 or appends for later pages, and stores the page and page count. It enables the footer
 * pull only while more pages remain. The load view then shows either the items or a no-data state;
 * on failure, items already shown stay and only an empty list gets the exception view.
 */
package com.telmefen.msge;

import com.database.ZhuantiListResolve;
import com.library.util.LogUtil;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Response handler for the Special list.
 */
class SpecialFragmentListCallBack extends AjaxCallBack {
	private final int page;
	final SpecialFragment fragment;

	SpecialFragmentListCallBack(SpecialFragment fragment, int page) {
		this.fragment = fragment;
		this.page = page;
	}

	public void handleResponse(String response) {
		super.onSuccess(response);
		// The pull is stopped first, so it closes even when parsing reports failure.
		fragment.pullRefresh.stopRefreshing();

		ZhuantiListResolve responseResolve = new ZhuantiListResolve(response);
		if (responseResolve.mStatus) {
			if (page == 1) {
				fragment.items.clear();
			}
			fragment.items.addAll(fragment.items.size(), responseResolve.mList);
			fragment.totalPages = responseResolve.dl.page_count;
			fragment.currentPage = page;
			// For example, page_count 5 after page 2 keeps the footer; after page 5 it is turned
			// off.
			if (fragment.totalPages > fragment.currentPage) {
				fragment.pullRefresh.setHasFooter(true);
			} else {
				fragment.pullRefresh.setHasFooter(false);
			}
		}
		if (fragment.items.size() > 0) {
			fragment.loadLayout.hideLoading();
		} else {
			fragment.loadLayout.showErrorOnly(R.string.load_error_nodata_tv, R.drawable.data_null_img);
		}
		// The adapter is notified on every reply, even when mStatus is false and items are
		// unchanged.
		fragment.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		LogUtil.e("TAG", "onFailure....");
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
