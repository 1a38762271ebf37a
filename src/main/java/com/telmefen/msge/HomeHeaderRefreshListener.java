/*
 * On pull-down it reloads article page 1 and the banner. A return of 1 from loadArticles stops the
 * indicator at once; otherwise ArticleListCallback stops it.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

class HomeHeaderRefreshListener implements OnActionListener {
    final HomeFragment owner;

    HomeHeaderRefreshListener(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onAction() {
        if (HomeFragment.loadArticles(owner, 1, false) == 1)
            owner.refreshView.stopRefreshing();
        owner.loadSlides();
    }
}
