package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

/**
 * Pull-down refresh. It reloads page 1 and also reloads the banners.
 */
class HeaderRefreshListener2 implements OnActionListener {
    final HomeFragment owner;

    HeaderRefreshListener2(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onAction() {
        int id = HomeFragment.access$700(owner, 1, false);
        if (id == 1)
            owner.refreshView.stopRefreshing();
        owner.loadSlides();
    }
}
