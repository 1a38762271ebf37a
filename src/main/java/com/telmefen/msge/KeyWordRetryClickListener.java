/*
 * Retry button handler that requests page one again. A return of 0 from searchPage shows the
 * loading state; any other value shows the network-error message again.
 */
package com.telmefen.msge;

import android.view.View;

class KeyWordRetryClickListener implements View.OnClickListener {
    final KeyWordResultActivity activity;

    KeyWordRetryClickListener(KeyWordResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.searchPage(1, false) == 0) {
            this.activity.loadErrorLayout.showLoading();
        } else {
            this.activity.loadErrorLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
        }

    }
}
