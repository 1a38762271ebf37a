/*
 * Applies one page of keyword search results to KeyWordResultActivity. On a successful parse it
 * replaces the list for page 1 or appends for later pages, then records page_count and makes the
 * requested page current. It also sets the load-more footer and refreshes the adapter. With
 * scrollAfterLoad set, it points the detail view at the first newly added item. Success and
 * failure both end with the error layout hidden whenever the list holds any results.
 */
package com.telmefen.msge;

import android.view.View;

import com.database.WebMsgListResolve;

import net.tsz.afinal.http.AjaxCallBack;

class KeyWordSearchCallBack extends AjaxCallBack {
    final KeyWordResultActivity activity;
    private final int requestPage;
    private final boolean scrollAfterLoad;

    KeyWordSearchCallBack(KeyWordResultActivity activity, int requestPage, boolean scrollAfterLoad) {
        this.activity = activity;
        this.requestPage = requestPage;
        this.scrollAfterLoad = scrollAfterLoad;
    }

    public void handleSearchResponse(String response) {
        super.onSuccess(response);
        this.activity.pullToRefresh.stopRefreshing();
        WebMsgListResolve resolve = new WebMsgListResolve(response);
        if (resolve.mStatus) {
            // Captured before any clear or append. For example, with 20 items shown and 20 more
            // arriving, previousSize is 20, the index of the first new row, which setNextTids uses
            // below.
            int previousSize = this.activity.summaries.size();
            if (this.requestPage == 1) {
                this.activity.summaries.clear();
            }

            this.activity.summaries.addAll(this.activity.summaries.size(), resolve.mList);
            this.activity.pageCount = resolve.lm.page_count;
            this.activity.currentPage = this.requestPage;
            // The footer stays only while more pages exist; page_count 5 with page 5 removes it.
            if (this.activity.pageCount > this.activity.currentPage) {
                this.activity.pullToRefresh.setHasFooter(true);
            } else {
                this.activity.pullToRefresh.setHasFooter(false);
            }

            this.activity.resultAdapter.notifyDataSetChanged();
            if (this.scrollAfterLoad) {
                this.activity.setNextTids(previousSize);
                this.activity.articleDetailManager.setNotifyDataSetChanged();
            }
        }

        // Runs even when the parse fails, so a rejected response with nothing loaded shows the
        // no-data message.
        if (this.activity.summaries.size() > 0) {
            this.activity.loadErrorLayout.setVisibility(View.GONE);
        } else {
            this.activity.loadErrorLayout.showErrorOnly(R.string.load_error_nodata_tv, R.drawable.data_null_img);
        }

    }

    @Override
    public void onFailure(Throwable error, int errorNo, String message) {
        super.onFailure(error, errorNo, message);
        if (this.activity.summaries.size() > 0) {
            this.activity.loadErrorLayout.setVisibility(View.GONE);
        } else {
            this.activity.loadErrorLayout.showError(R.string.load_exception_tv, R.drawable.exception_img);
        }

        this.activity.pullToRefresh.stopRefreshing();
    }

    @Override
    public void onSuccess(Object result) {
        this.handleSearchResponse((String)result);
    }
}
