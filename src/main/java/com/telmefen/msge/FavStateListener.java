/*
 * Toggle callback for FavActivity whose onToggle ignores the new state and does nothing.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnToggleListener;

class FavStateListener implements OnToggleListener {
    final FavActivity activity;

    FavStateListener( final FavActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onToggle( final boolean on ) {
    }
}
