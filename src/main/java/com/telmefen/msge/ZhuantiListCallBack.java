/*
 * Applies one page reply of the tagged article list to ZhuantiFragment: page 1 replaces items,
 * later pages append, and the page counters and footer follow page_count. With append set, the
 * detail manager also receives next tids starting from the old item count, along with a change
 * notice.
 */
package com.telmefen.msge;

import com.database.WebMsgListResolve;
import com.library.util.LogUtil;

import net.tsz.afinal.http.AjaxCallBack;

class ZhuantiListCallBack extends AjaxCallBack {
	final ZhuantiFragment fragment;
	private final int requestPage;
	private final boolean append;

	ZhuantiListCallBack(ZhuantiFragment fragment, int requestPage, boolean append) {
		this.fragment = fragment;
		this.requestPage = requestPage;
		this.append = append;
	}

	public void handleZhuantiList(final String str) {
		super.onSuccess(str);
		fragment.refreshView.stopRefreshing();
		final WebMsgListResolve resolve = new WebMsgListResolve(str);
		if (resolve.mStatus) {
			final int currentSize = fragment.items.size();
			if (requestPage == 1) {
				fragment.items.clear();
			}
			fragment.items.addAll(fragment.items.size(), resolve.mList);
			fragment.totalPages = resolve.lm.page_count;
			fragment.currentPage = requestPage;
			if (fragment.totalPages > fragment.currentPage) {
				fragment.refreshView.setHasFooter(true);
			} else {
				fragment.refreshView.setHasFooter(false);
			}
			if (append) {
				fragment.setNextTids(currentSize);
				fragment.detailManager.setNotifyDataSetChanged();
			}
		}
		if (fragment.items.size() > 0) {
			// With any items present the layout is cleared through hideLoading rather than by
			// setting it gone.
			fragment.errorLayout.hideLoading();
		} else {
			fragment.errorLayout.showErrorOnly(R.string.load_error_nodata_tv,
					R.drawable.data_null_img);
		}
		// The adapter is notified last, after the error layout is settled, and also when the reply
		// status is bad.
		fragment.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		LogUtil.e("TAG", "onFailure....");
		// Failure keeps items already shown; only an empty list gets the exception layout.
		if (fragment.items.size() > 0) {
			fragment.errorLayout.hideLoading();
		} else {
			fragment.errorLayout.showError(R.string.load_exception_tv, R.drawable.exception_img);
		}
		fragment.refreshView.stopRefreshing();
	}

	@Override
	public void onSuccess(Object t) {
		handleZhuantiList((String) t);
	}
}
