/*
 * Load-more action for the channel list: it requests the page after currentPage while lastPage is
 * larger; otherwise it only stops the refresh indicator.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

class ChannelLoadMoreListener implements OnActionListener {
    final ChannelActivity activity;

    ChannelLoadMoreListener(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }

    @Override
    public void onAction() {
        // 加载更多
        if (activity.lastPage > activity.currentPage) {
            // A return of 1 stops the indicator at once; any other result leaves it running.
            if (activity.requestPage(activity.currentPage + 1, false) == 1) {
                activity.refreshView.stopRefreshing();
            }
        } else {
            activity.refreshView.stopRefreshing();
        }
    }
}
