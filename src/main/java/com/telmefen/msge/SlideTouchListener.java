/*
 * Tells the pull-to-refresh view whether a banner swipe is in progress: down and move events turn
 * sliding off, while up and any other action turn it back on.
 */
package com.telmefen.msge;

import android.view.MotionEvent;
import android.view.View;

class SlideTouchListener implements View.OnTouchListener {
    final HomeFragment owner;

    SlideTouchListener(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.refreshView.setSlide(false);
                break;
            case MotionEvent.ACTION_UP:
                owner.refreshView.setSlide(true);
                break;
            case MotionEvent.ACTION_MOVE:
                owner.refreshView.setSlide(false);
                break;
            default:
                owner.refreshView.setSlide(true);
                break;
        }
        // Returning false leaves the event unconsumed, so the ViewPager still handles the swipe.
        return false;
    }
}
