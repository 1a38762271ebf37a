/*
 * Forwards every touch on the detail view to the activity's gesture detector and returns false, so
 * the view still handles the touch as usual.
 */
package com.telmefen.msge;

import android.view.MotionEvent;
import android.view.View;

class DetailTouchListener implements View.OnTouchListener {
    final DetailActivity activity;

    DetailTouchListener( final DetailActivity activity ) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch( final View view, final MotionEvent event ) {
        this.activity.gestureDetector.onTouchEvent( event );
        return false;
    }
}
