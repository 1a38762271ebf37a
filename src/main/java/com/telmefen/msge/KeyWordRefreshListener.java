/*
 * Pull-to-refresh handler that reloads the first page of search results.
 */
package com.telmefen.msge;

import android.view.View;

import com.telmefen.msge.view.OnActionListener;

class KeyWordRefreshListener implements OnActionListener {
    final KeyWordResultActivity activity;

    KeyWordRefreshListener(KeyWordResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Only a return of 1 from searchPage stops the indicator and updates the error layout
        // here. The layout is hidden if any results exist; otherwise it shows the network-error
        // message.
        if (this.activity.searchPage(1, false) == 1) {
            this.activity.pullToRefresh.stopRefreshing();
            if (this.activity.summaries.size() > 0) {
                this.activity.loadErrorLayout.setVisibility(View.GONE);
            } else {
                this.activity.loadErrorLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
            }
        }

    }
}
