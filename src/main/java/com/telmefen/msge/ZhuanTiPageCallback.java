/*
 * Handles one page reply for ZhuanTiListActivity. When the bean succeeded and has content, page 1
 * clears the list, the page's articles are appended, and currentPage, nextPage and the footer are
 * updated. For a pager request, the detail manager also gets the ids after the old last article.
 * The list then shows, or the no-data state when it is empty. A failure shows the error only when
 * there is nothing to show, and the adapter is refreshed after every success.
 */
package com.telmefen.msge;

import com.telmefen.msge.bean.ArticleListByZTBean;
import com.telmefen.msge.bean.JsonParser;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * One page of ZhuanTiListActivity. Page 1 replaces the list; fromPager marks a page the detail
 * screen asked for, whose ids then go to the detail manager.
 */
class ZhuanTiPageCallback extends AjaxCallBack {
	final ZhuanTiListActivity activity;
	private final int page;
	private final boolean fromPager;

	ZhuanTiPageCallback(ZhuanTiListActivity activity, int page, boolean fromPager) {
		this.activity = activity;
		this.page = page;
		this.fromPager = fromPager;
	}

	@Override
	public void onSuccess(Object t) {
		activity.refreshView.stopRefreshing();
		ArticleListByZTBean bean = JsonParser.fromJson((String) t, ArticleListByZTBean.class);
		if (bean != null && bean.isSucceed() && bean.getContent() != null) {
			// Size before the clear or append. For a pager request this makes oldSize - 1 the
			// index of the last article the detail screen already had.
			int oldSize = activity.articles.size();
			if (page == 1) {
				activity.articles.clear();
			}
			if (bean.getContent().getArtlist() != null) {
				activity.articles.addAll(bean.getContent().getArtlist());
			}
			activity.currentPage = page;
			// With 5 pages, page 2 gives nextPage 3; page 5 keeps nextPage at 5, which the footer
			// and NextMarginListener read as no more pages.
			activity.nextPage = bean.getContent().getPages() > page ? page + 1 : page;
			activity.refreshView.setHasFooter(activity.nextPage > page);
			if (fromPager) {
				// The same call ItemClickListener makes with a tapped position, here made with the
				// old last index so that the newly appended ids follow.
				activity.setNextTids(oldSize - 1);
				activity.detailManager.setNotifyDataSetChanged();
			}
		}
		// Checked even when the parse failed, so an earlier list stays visible after a bad reply.
		if (activity.articles.size() > 0) {
			activity.loadErrorLayout.hideLoading();
		} else {
			activity.loadErrorLayout.showErrorOnly(R.string.load_error_nodata_tv, R.drawable.data_null_img);
		}
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		// Articles already loaded are kept, and the error layout shows only when the list is
		// empty.
		if (activity.articles.size() > 0) {
			activity.loadErrorLayout.hideLoading();
		} else {
			activity.loadErrorLayout.showError(R.string.load_exception_tv, R.drawable.exception_img);
		}
		activity.refreshView.stopRefreshing();
	}
}
