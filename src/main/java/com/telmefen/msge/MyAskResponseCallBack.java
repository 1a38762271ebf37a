/*
 * Applies one page of the my-questions response to MyAskFragment: it parses the response with
 * GirlFriendsListResolve, replaces or appends items, records paging and toggles the load-more
 * footer. Each instance is bound to the page number it requested.
 */
package com.telmefen.msge;

import com.database.GirlFriendsListResolve;

import net.tsz.afinal.http.AjaxCallBack;

class MyAskResponseCallBack extends AjaxCallBack {
	private final int page;
	final MyAskFragment fragment;

	MyAskResponseCallBack(MyAskFragment fragment, int page) {
		this.fragment = fragment;
		this.page = page;
	}

	public void handleResponse(String response) {
		super.onSuccess(response);
		// The loading and refresh indicators are cleared before parsing, so they end even when
		// mStatus is false and the list is left as it was.
		fragment.loadErrorLayout.hideLoading();
		fragment.refreshView.stopRefreshing();
		GirlFriendsListResolve listResolve = new GirlFriendsListResolve(response);
		if (listResolve.mStatus) {
			if (page == 1) {
				fragment.forumItems.clear();
				// Only page 1 is cached, under key "-4_<user>", the key the fragment reads, so the
				// cache always starts at the first page.
				fragment.cache.saveForumList("-4_" + MyApplication.uid, response);
			}
			// Appending at size() keeps earlier pages in order; for page 1 the list was just
			// cleared.
			fragment.forumItems.addAll(fragment.forumItems.size(), listResolve.mList);
			if (fragment.forumItems.size() <= 0) {
				fragment.loadErrorLayout.showErrorOnly(R.string.load_error_nodata_tv,
						R.drawable.data_null_img);
			}
			fragment.pageCount = listResolve.lm.page_count;
			fragment.currentPage = page;
			// The footer shows only while pages remain: with page_count 3, page 2 keeps it and
			// page 3 hides it.
			if (fragment.pageCount > fragment.currentPage) {
				fragment.refreshView.setHasFooter(true);
			} else {
				fragment.refreshView.setHasFooter(false);
			}
			fragment.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFailure(Throwable arg0, int arg1, String arg2) {
		super.onFailure(arg0, arg1, arg2);
		fragment.refreshView.stopRefreshing();
		fragment.loadErrorLayout.showError(R.string.load_exception_tv,
				R.drawable.exception_img);
	}

	@Override
	public void onSuccess(Object t) {
		// The afinal callback delivers the body as an Object, which is cast to String here.
		handleResponse((String)t);
	}
}
