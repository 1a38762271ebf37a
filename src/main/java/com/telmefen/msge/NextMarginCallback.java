/*
 * When the detail manager asks for more, loads the next article page with refresh set, so
 * ArticleListCallback passes the new tids on. With no pages left it calls lastPage instead.
 */
package com.telmefen.msge;

import com.database.ArticleDetailManager;

class NextMarginCallback implements ArticleDetailManager.NextMarginListener {
    final HomeFragment owner;

    NextMarginCallback(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onNextMarginListener() {
        if (owner.totalPages > owner.currentPage) {
            int id = HomeFragment.loadArticles(owner, owner.currentPage + 1, true);
            if (id == 1)
                owner.refreshView.stopRefreshing();
        } else
            owner.detailManager.lastPage();
    }
}
