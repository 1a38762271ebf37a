package com.telmefen.msge;

import android.view.View;

import com.database.UserRelationListResolve;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Applies one page of relations to MyRelationListActivity using UserRelationListResolve, storing
 * the rows in the activity's comments list. Page 1 replaces the list, later pages append, and the
 * paging state and load-more footer follow page_count.
 */
class MyRelationResponseCallBack extends AjaxCallBack {
	private final int page;
	final MyRelationListActivity activity;

	MyRelationResponseCallBack(MyRelationListActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	public void handleResponse(String response) {
		super.onSuccess(response);
		// The spinner is stopped before parsing, so it ends even when mStatus is false.
		activity.pullToRefresh.stopRefreshing();
		UserRelationListResolve relationListResolve = new UserRelationListResolve(
				response);
		if (relationListResolve.mStatus) {
			if (page == 1) {
				activity.comments.clear();
			}
			activity.comments.addAll(activity.comments.size(),
					relationListResolve.mList);
			// loadedPage receives the total page count; the footer listener compares it with
			// currentPage, so page_count 4 after page 4 hides the footer.
			activity.loadedPage = relationListResolve.lm.page_count;
			activity.currentPage = page;
			if (activity.loadedPage > activity.currentPage) {
				activity.pullToRefresh.setHasFooter(true);
			} else {
				activity.pullToRefresh.setHasFooter(false);
			}

			activity.adapter.notifyDataSetChanged();
		}
		// Runs whatever mStatus was, so an empty list always ends on the no-data view.
		if (activity.comments.size() > 0) {
			activity.loadErrorLayout.setVisibility(View.GONE);
		} else {
			activity.loadErrorLayout.showErrorOnly(
					R.string.load_error_nodata_tv, R.drawable.data_null_img);
		}
	}

	@Override
	public void onFailure(Throwable arg0, int arg1, String arg2) {
		super.onFailure(arg0, arg1, arg2);
		// On failure, rows already shown are kept with the error view hidden; only an empty list
		// shows the exception image.
		if (activity.comments.size() > 0) {
			activity.loadErrorLayout.setVisibility(View.GONE);
		} else {
			activity.loadErrorLayout.showError(R.string.load_exception_tv,
					R.drawable.exception_img);
		}
		activity.pullToRefresh.stopRefreshing();
	}

	@Override
	public void onSuccess(Object t) {
		handleResponse((String) t);
	}
}
