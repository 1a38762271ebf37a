package com.telmefen.msge;

import com.database.ArticleDetailManager;

class KeyWordNextMarginListener implements ArticleDetailManager.NextMarginListener {
    final KeyWordResultActivity activity;

    KeyWordNextMarginListener(KeyWordResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNextMarginListener() {
        int result;
        if (this.activity.loadedPage > this.activity.currentPage) {
            result = this.activity.searchPage(this.activity.currentPage + 1, true);
            if (result == 1) {
                this.activity.pullToRefresh.stopRefreshing();
            }
        } else {
            this.activity.articleDetailManager.lastPage();
        }

    }
}
