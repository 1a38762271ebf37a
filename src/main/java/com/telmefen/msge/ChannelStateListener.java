/*
 * Toggle listener for a ChannelActivity; onToggle has no effect for either the on or off state.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnToggleListener;

class ChannelStateListener implements OnToggleListener {
    final ChannelActivity activity;

    ChannelStateListener(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }

    @Override
    public void onToggle(boolean on) {
    }
}
