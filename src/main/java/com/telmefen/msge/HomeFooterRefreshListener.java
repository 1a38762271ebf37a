/*
 * Loads the page after currentPage when the footer is pulled. A return of 1 from loadArticles
 * stops the indicator here; otherwise ArticleListCallback stops it.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

class HomeFooterRefreshListener implements OnActionListener {
    final HomeFragment owner;

    HomeFooterRefreshListener(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onAction() {
        if (HomeFragment.loadArticles(owner, owner.currentPage + 1, false) == 1) {
            owner.refreshView.stopRefreshing();
        }
    }
}
