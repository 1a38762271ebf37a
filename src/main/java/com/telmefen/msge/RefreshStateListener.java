/*
 * Receives the refresh view's toggle state and does nothing with it.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnToggleListener;

class RefreshStateListener implements OnToggleListener {
    final HomeFragment owner;

    RefreshStateListener(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onToggle(boolean isRefreshing) {
    }
}
