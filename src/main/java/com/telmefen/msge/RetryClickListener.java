/*
 * Retries the first channel page from the error layout. It shows the loading state, then requests
 * page 1 without appending. If requestPage returns 1, the network error is shown at once.
 */
package com.telmefen.msge;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ChannelActivity activity;

    RetryClickListener(ChannelActivity channelactivity) {
        activity = channelactivity;
    }

    @Override
    public void onClick(View view) {
        activity.loadErrorLayout.showLoading();
        int netState = activity.requestPage(1, false);
        if (netState == 1) {
            activity.loadErrorLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
        }
    }
}
