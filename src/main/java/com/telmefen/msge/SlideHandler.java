package com.telmefen.msge;

import android.os.Handler;
import android.os.Message;

/**
 * Drives banner auto-play. Message code 0 advances one slide and re-posts itself every 5 s.
 */
class SlideHandler extends Handler {
    final HomeFragment owner;

    SlideHandler(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Advance the banner, wrapping to the first slide, and schedule the next step
                int index = (owner.slideIndex + 1) >= owner.slideList.size() ? 0
                        : (owner.slideIndex + 1);
                owner.slidePager.setCurrentItem(index);
                owner.handler.sendEmptyMessageDelayed(0, 5000L);
                break;
        }
    }
}
