/*
 * Applies one page reply of the type list to TypeListActivity: page 1 replaces items, other pages
 * append, and totalPages, currentPage and the footer follow the reply. With append set, as from
 * the detail view's next-margin request, the detail manager gets new next tids and is told its
 * data changed.
 */
package com.telmefen.msge;

import android.view.View;

import com.database.WebMsgListResolve;

import net.tsz.afinal.http.AjaxCallBack;

class TypeListCallBack extends AjaxCallBack {
	final TypeListActivity activity;
	private final int requestPage;
	private final boolean append;

	TypeListCallBack(TypeListActivity activity, int requestPage, boolean append) {
		this.activity = activity;
		this.requestPage = requestPage;
		this.append = append;
	}

	public void handleTypeList(final String str) {
		super.onSuccess(str);
		activity.refreshView.stopRefreshing();
		final WebMsgListResolve resolve = new WebMsgListResolve(str);
		if (resolve.mStatus) {
			// currentSize is taken before any clear, so setNextTids receives the item count from
			// before this page was added.
			final int currentSize = activity.items.size();
			if (requestPage == 1) {
				activity.items.clear();
			}
			activity.items.addAll(activity.items.size(), resolve.mList);
			activity.totalPages = resolve.lm.page_count;
			activity.currentPage = requestPage;
			if (activity.totalPages > activity.currentPage) {
				activity.refreshView.setHasFooter(true);
			} else {
				activity.refreshView.setHasFooter(false);
			}
			activity.adapter.notifyDataSetChanged();
			if (append) {
				activity.setNextTids(currentSize);
				activity.detailManager.setNotifyDataSetChanged();
			}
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
		// A failure keeps items already shown; only an empty list gets the exception layout.
		if (activity.items.size() > 0) {
			activity.loadErrorLayout.setVisibility(View.GONE);
		} else {
			activity.loadErrorLayout.showError(R.string.load_exception_tv, R.drawable.exception_img);
		}
		activity.refreshView.stopRefreshing();
	}

	@Override
	public void onSuccess(Object t) {
		handleTypeList((String) t);
	}
}
