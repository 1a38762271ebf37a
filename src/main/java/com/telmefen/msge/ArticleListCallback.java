/*
 * Handles the response to one article-list page request for HomeFragment. On success it parses the
 * body, clears the list for page 1 or appends for later pages, caches page 1, records the paging
 * state and toggles the load-more footer. Success and failure both stop the pull-to-refresh
 * indicator. onSuccess casts the response to String and delegates to handleArticleList.
 */
package com.telmefen.msge;

import com.database.WebMsgListResolve;
import com.library.util.LogUtil;

import net.tsz.afinal.http.AjaxCallBack;

class ArticleListCallback extends AjaxCallBack {
    final HomeFragment owner;
    private final int page;
    private final boolean refresh;

    ArticleListCallback(HomeFragment fragment, int page, boolean refresh) {
        owner = fragment;
        this.page = page;
        this.refresh = refresh;
    }

    public void handleArticleList(String response) {
        super.onSuccess(response);
        // Stopped before parsing, so the indicator ends even when the parsed status is false.
        owner.refreshView.stopRefreshing();
        WebMsgListResolve resolve = new WebMsgListResolve(
                response);
        if (resolve.mStatus) {
            // Captured before clearing or appending; with refresh set, setNextTids starts from
            // this index. For example, after appending 20 items to 20 existing ones it passes the
            // tids at indexes 20 to 39.
            int size = owner.dataList.size();
            if (page == 1) {
                owner.dataList.clear();
                // Only page 1 is cached, under key "-1", which HomeFragment.loadCache reads back
                // on the next start.
                owner.cacheManager.saveSummary("-1", response);
            }
            owner.dataList.addAll(owner.dataList.size(),
                    resolve.mList);
            owner.totalPages = resolve.lm.page_count;
            owner.currentPage = page;
            LogUtil.e("TAG", "mData size: " + owner.dataList.size() + "    resolve.mList: "
                    + resolve.mList.size());
            // The footer is shown only while pages remain: page_count 5 at page 3 shows it, and
            // page 5 hides it.
            if (owner.totalPages > owner.currentPage)
                owner.refreshView.setHasFooter(true);
            else
                owner.refreshView.setHasFooter(false);
            owner.listAdapter.notifyDataSetChanged();
            if (refresh) {
                HomeFragment.setNextTids(owner, size);
                owner.detailManager.setNotifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(Throwable error, int code, String message) {
        super.onFailure(error, code, message);
        owner.refreshView.stopRefreshing();
    }

    @Override
    public void onSuccess(Object response) {
        handleArticleList((String) response);
    }
}
