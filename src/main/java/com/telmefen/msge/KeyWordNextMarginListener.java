/*
 * Called when the article detail view reaches its end. Fetches the next search page with
 * scrollAfterLoad set, or tells articleDetailManager it is on the last page.
 */
package com.telmefen.msge;

import com.database.ArticleDetailManager;

class KeyWordNextMarginListener implements ArticleDetailManager.NextMarginListener {
    final KeyWordResultActivity activity;

    KeyWordNextMarginListener(KeyWordResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNextMarginListener() {
        if (this.activity.pageCount > this.activity.currentPage) {
            if (this.activity.searchPage(this.activity.currentPage + 1, true) == 1) {
                this.activity.pullToRefresh.stopRefreshing();
            }
        } else {
            // Reached when no page lies beyond currentPage, for example pageCount 2 with
            // currentPage 2.
            this.activity.articleDetailManager.lastPage();
        }

    }
}
