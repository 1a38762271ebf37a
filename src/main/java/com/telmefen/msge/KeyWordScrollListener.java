/*
 * Toggle listener for the search result screen. onToggle takes no action for either enabled value.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnToggleListener;

class KeyWordScrollListener implements OnToggleListener {
    final KeyWordResultActivity activity;

    KeyWordScrollListener(KeyWordResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean enabled) {
    }
}
