/*
 * Records the vertical touch position in activity.touchY on each press and on every scroll step.
 * Every callback returns false or does nothing, so gestures are observed without being consumed.
 */
package com.telmefen.msge;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DetailGestureListener implements GestureDetector.OnGestureListener {
    final DetailActivity activity;

    DetailGestureListener( final DetailActivity activity ) {
        this.activity = activity;
    }

    @Override
    public boolean onDown( final MotionEvent e ) {
        this.activity.touchY = e.getY();
        return false;
    }

    @Override
    public boolean onFling( final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY ) {
        return false;
    }

    @Override
    public void onLongPress( final MotionEvent e ) {}

    @Override
    public boolean onScroll( final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY ) {
        // e2 is the latest move event, so touchY follows the finger while e1 stays at the first
        // press.
        this.activity.touchY = e2.getY();
        return false;
    }

    @Override
    public void onShowPress( final MotionEvent e ) {}

    @Override
    public boolean onSingleTapUp( final MotionEvent e ) {
        return false;
    }
}
