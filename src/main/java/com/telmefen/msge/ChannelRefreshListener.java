/*
 * Pull-to-refresh action that requests page 1 of the channel. When requestPage returns 1, it stops
 * the indicator and then either hides the error layout, if summaries holds items, or shows the
 * network-error toast.
 */
package com.telmefen.msge;

import android.view.View;

import com.telmefen.msge.view.OnActionListener;
import com.library.util.CustomToast;

class ChannelRefreshListener implements OnActionListener {
    final ChannelActivity activity;

    ChannelRefreshListener(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }

    @Override
    public void onAction() {
        // 下拉刷新最新
        if (activity.requestPage(1, false) == 1) {
            activity.refreshView.stopRefreshing();
            if (activity.summaries.size() > 0) {
                activity.loadErrorLayout.setVisibility(View.GONE);
            } else {
                CustomToast.showToast(activity, R.string.load_error_net_tv, 5000);
            }
        }
    }
}
