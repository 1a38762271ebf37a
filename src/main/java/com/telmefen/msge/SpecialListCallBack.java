/*
 * Turns one page reply of the special list into SpecialActivity state: items, totalPages,
 * currentPage and whether the footer for more pages shows. Page 1 replaces the list and later
 * pages append, and the error layout is hidden while any item exists.
 */
package com.telmefen.msge;

import android.view.View;

import com.database.SpecialListResolve;
import com.library.util.LogUtil;

import net.tsz.afinal.http.AjaxCallBack;

class SpecialListCallBack extends AjaxCallBack {
	final SpecialActivity activity;
	private final int requestPage;

	SpecialListCallBack(SpecialActivity activity, int requestPage) {
		this.activity = activity;
		this.requestPage = requestPage;
	}


	public void handleSpecialList(final String str) {
		super.onSuccess(str);
		// Refreshing stops first so the indicator ends even when the reply status is bad.
		activity.refreshView.stopRefreshing();
		LogUtil.e("TAG", "onSuccess....");
		final SpecialListResolve resolve = new SpecialListResolve(str);
		if (resolve.mStatus) {
			if (requestPage == 1) {
				activity.items.clear();
			}
			activity.items.addAll(activity.items.size(), resolve.mList);
			activity.totalPages = resolve.sl.page_count;
			activity.currentPage = requestPage;
			// Example: with page_count 3 the footer stays after page 2 and goes away after page 3.
			if (activity.totalPages > activity.currentPage) {
				activity.refreshView.setHasFooter(true);
			} else {
				activity.refreshView.setHasFooter(false);
			}
			activity.adapter.notifyDataSetChanged();
		}
		if (activity.items.size() > 0) {
			activity.loadErrorLayout.setVisibility(View.GONE);
		} else {
			activity.loadErrorLayout.showErrorOnly(R.string.load_error_nodata_tv,
					R.drawable.data_null_img);
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		LogUtil.e("TAG", "onFailure....");
		// On failure, items already shown stay visible; only an empty list shows the exception
		// layout.
		if (activity.items.size() > 0) {
			activity.loadErrorLayout.setVisibility(View.GONE);
		} else {
			activity.loadErrorLayout.showError(R.string.load_exception_tv, R.drawable.exception_img);
		}
		activity.refreshView.stopRefreshing();
	}

	@Override
	public void onSuccess(Object t) {
		handleSpecialList((String) t);
	}
}
