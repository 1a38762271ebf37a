/*
 * Receives the HTTP result for one page of HomeGirlfriendsFragment's list and writes it straight
 * into the fragment's shared fields: items, pageCount, currentPage, the footer flag and the
 * adapter. onSuccess casts the response to String and hands it to handleListResponse. A failure
 * stops refreshing and shows the exception layout.
 */
package com.telmefen.msge;

import com.database.GirlFriendsListResolve;

import net.tsz.afinal.http.AjaxCallBack;

class GirlfriendsListCallBack extends AjaxCallBack {
	final HomeGirlfriendsFragment owner;

	GirlfriendsListCallBack(HomeGirlfriendsFragment girlfriendsFragment,
			int page) {
		super();
		this.owner = girlfriendsFragment;
		this.page = page;
	}

	private final int page;

	public void handleListResponse(String response) {
		super.onSuccess(response);
		owner.pullToRefreshView.stopRefreshing();
		owner.loadErrorLayout.hideLoading();
		GirlFriendsListResolve resolve = new GirlFriendsListResolve(response);
		if (resolve.mStatus) {
			// Page 1 replaces the rows, including any shown from the cache, and saves the raw
			// response under forumId, which loadCachedItems reads back in onCreateView.
			if (page == 1) {
				owner.items.clear();
				owner.forumCache.saveForumList(owner.forumId, response);
			}
			owner.items.addAll(owner.items.size(), resolve.mList);
			// The empty view appears only when the list is still empty after appending, so a later
			// page that returns no rows leaves earlier rows visible.
			if (owner.items.size() <= 0) {
				owner.loadErrorLayout.showErrorOnly(
						R.string.load_error_nodata_tv,
						R.drawable.data_null_img);
			}
			owner.pageCount = resolve.lm.page_count;
			owner.currentPage = page;
			// The footer stays enabled only while pages remain; e.g. pageCount 3 after page 2
			// keeps it, and after page 3 removes it.
			if (owner.pageCount > owner.currentPage) {
				owner.pullToRefreshView.setHasFooter(true);
			} else {
				owner.pullToRefreshView.setHasFooter(false);
			}
			owner.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		owner.pullToRefreshView.stopRefreshing();
		owner.loadErrorLayout
				.showError(R.string.load_exception_tv,
						R.drawable.exception_img);
	}

	@Override
	public void onSuccess(Object response) {
		handleListResponse((String) response);
	}
}
