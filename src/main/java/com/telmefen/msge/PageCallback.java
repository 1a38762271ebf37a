/*
 * Handles the reply to one channel page request. It parses the list, then replaces or extends the
 * activity's summaries, updates the paging state and the load-more footer, and switches the error
 * layout between hidden, no-data and failure views. The page number and the append flag are fixed
 * when the callback is built, so each request needs its own instance.
 */
package com.telmefen.msge;

import android.view.View;

import com.database.WebMsgListResolve;

import net.tsz.afinal.http.AjaxCallBack;

class PageCallback extends AjaxCallBack<Object> {
    final ChannelActivity activity;
    private final int page;
    private final boolean append;

    PageCallback(ChannelActivity channelactivity, int _page, boolean loadmore) {
        super();
        activity = channelactivity;
        page = _page;
        append = loadmore;
    }

    /**
     * onSuccess casts the result to a String and calls this method. The refresh spinner stops
     * before parsing, whether or not the parse succeeds.
     */
    public void handleResponse(String strMsg) {
        super.onSuccess(strMsg);
        activity.refreshView.stopRefreshing();
        WebMsgListResolve reMode = new WebMsgListResolve(strMsg);
        if (reMode.mStatus) {
            // Read before any clear, so on an append it marks the first new row. For example, 20
            // existing rows plus 20 new rows gives 20.
            int fromIndex = activity.summaries.size();
            if (page == 1) {
                activity.summaries.clear();
            }
            activity.summaries.addAll(activity.summaries.size(), reMode.mList);
            activity.lastPage = reMode.lm.page_count;
            activity.currentPage = page;
            // The footer stays only while more pages remain: page 2 of 5 keeps it, and page 5 of 5
            // removes it.
            if (activity.lastPage > activity.currentPage) {
                activity.refreshView.setHasFooter(true);
            } else {
                activity.refreshView.setHasFooter(false);

            }
            activity.channelAdapter.notifyDataSetChanged();
            if (append) {
                activity.setNextTidsFrom(fromIndex);
                activity.articleManager.setNotifyDataSetChanged();
            }
        }
        // Also runs when parsing fails. Earlier rows stay visible, and the no-data view appears
        // only when the list is empty.
        if (activity.summaries.size() > 0) {
            activity.loadErrorLayout.setVisibility(View.GONE);
        } else {
            activity.loadErrorLayout.showErrorOnly(R.string.load_error_nodata_tv, R.drawable.data_null_img);
        }
    }

    @Override
    public void onFailure(Throwable arg0, int arg1, String arg2) {
        super.onFailure(arg0, arg1, arg2);
        if (activity.summaries.size() > 0) {
            activity.loadErrorLayout.setVisibility(View.GONE);
        } else {
            activity.loadErrorLayout.showError(R.string.load_exception_tv, R.drawable.exception_img);
        }
        activity.refreshView.stopRefreshing();
    }

    @Override
    public void onSuccess(Object obj) {
        handleResponse((String)obj);
    }
}
