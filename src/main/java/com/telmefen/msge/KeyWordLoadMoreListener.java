/*
 * When the list asks for more, loads the next search page, or just stops the refresh indicator if
 * the last page is already shown.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

class KeyWordLoadMoreListener implements OnActionListener {
    final KeyWordResultActivity activity;

    KeyWordLoadMoreListener(KeyWordResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // For example, pageCount 3 with currentPage 3 means there is no next page. A return of 1
        // from searchPage also stops the indicator here.
        if (this.activity.pageCount > this.activity.currentPage) {
            if (this.activity.searchPage(this.activity.currentPage + 1, false) == 1) {
                this.activity.pullToRefresh.stopRefreshing();
            }
        } else {
            this.activity.pullToRefresh.stopRefreshing();
        }

    }
}
