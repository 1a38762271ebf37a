/*
 * Applies one page of the my-replies response to MyReplyFragment: it parses the response with
 * GirlFriendsListResolve, replaces or appends items, and, when paging data is present, records it
 * and toggles the load-more footer. Each instance is bound to the page it requested.
 */
package com.telmefen.msge;

import com.database.GirlFriendsListResolve;

import net.tsz.afinal.http.AjaxCallBack;

class MyReplyResponseCallBack extends AjaxCallBack {
	private final int page;
	final MyReplyFragment fragment;

	MyReplyResponseCallBack(MyReplyFragment fragment, int page) {
		this.fragment = fragment;
		this.page = page;
	}

	public void handleResponse(String response) {
		super.onSuccess(response);
		// The indicators are cleared before parsing, so they end even when mStatus is false and
		// the list is unchanged.
		fragment.loadErrorLayout.hideLoading();
		fragment.refreshView.stopRefreshing();
		GirlFriendsListResolve listResolve = new GirlFriendsListResolve(response);
		if (listResolve.mStatus) {
			if (page == 1) {
				fragment.forumItems.clear();
				// Only page 1 is cached, under key "-5_<user>", the key the fragment reads.
				fragment.cache.saveForumList("-5_" + MyApplication.uid, response);
			}
			// Appending at size() keeps earlier pages in order; for page 1 the list was just
			// cleared.
			fragment.forumItems.addAll(fragment.forumItems.size(), listResolve.mList);
			if (fragment.forumItems.size() <= 0) {
				fragment.loadErrorLayout.showErrorOnly(R.string.load_error_nodata_tv,
						R.drawable.data_null_img);
			}
			// Without lm, currentPage, pageCount and the footer keep their previous values.
			if (listResolve.lm != null) {
				fragment.pageCount = listResolve.lm.page_count;
				fragment.currentPage = page;
				// With page_count 3, page 2 keeps the footer and page 3 hides it.
				if (fragment.pageCount > fragment.currentPage) {
					fragment.refreshView.setHasFooter(true);
				} else {
					fragment.refreshView.setHasFooter(false);
				}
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
		// The body arrives as an Object and is cast to String.
		handleResponse((String) t);
	}
}
