/*
 * Applies one page of the 达人 list to DarenFragment. A parsed page replaces the items for page 1 or
 * is appended for later pages, and the paging fields are stored. The loading view and adapter are
 * then updated. Success and failure both end with onRefreshComplete, so the pull header closes
 * either way.
 */
package com.telmefen.msge;

import com.database.ZhuantiListResolve;
import com.library.util.LogUtil;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Response handler for the Daren list.
 */
class DarenListCallBack extends AjaxCallBack {
	private final int page;
	final DarenFragment fragment;

	DarenListCallBack(DarenFragment fragment, int page) {
		this.fragment = fragment;
		this.page = page;
	}

	public void handleResponse(String response) {
		super.onSuccess(response);
		ZhuantiListResolve responseResolve = new ZhuantiListResolve(response);
		// If parsing reports failure, items and paging stay as they were, but the view update
		// below still runs.
		if (responseResolve.mStatus) {
			if (page == 1) {
				fragment.items.clear();
			}
			fragment.items.addAll(fragment.items.size(), responseResolve.mList);
			fragment.totalPages = responseResolve.dl.page_count;
			// currentPage comes from the page requested, not from the reply.
			fragment.currentPage = page;
		}

		if (fragment.items.size() > 0) {
			fragment.loadLayout.hideLoading();
			fragment.adapter.notifyDataSetChanged();
		} else {
			fragment.loadLayout.showErrorOnly(R.string.load_error_nodata_tv, R.drawable.data_null_img);
		}
		fragment.gridView.onRefreshComplete();
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		LogUtil.e("TAG", "onFailure....");
		// On failure, items already shown stay; the error view appears only when nothing has
		// loaded.
		if (fragment.items.size() > 0) {
			fragment.loadLayout.hideLoading();
		} else {
			fragment.loadLayout.showError(R.string.load_exception_tv, R.drawable.exception_img);
		}
		fragment.gridView.onRefreshComplete();
	}

	@Override
	public void onSuccess(Object t) {
		handleResponse((String) t);
	}
}
