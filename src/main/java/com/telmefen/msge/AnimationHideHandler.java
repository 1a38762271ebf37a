/*
 * Hides DetailActivity's collect-success text, starting its exit animation, when a message with
 * what 0 arrives; every other message is ignored.
 */
package com.telmefen.msge;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class AnimationHideHandler extends Handler {
    final DetailActivity activity;

    AnimationHideHandler( final DetailActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void handleMessage( final Message msg ) {
        switch ( msg.what ) {
            case 0:
                this.activity.collectSucceedText.startAnimation( this.activity.exitAnimation );
                this.activity.collectSucceedText.setVisibility( View.GONE );
                break;
            default:
                break;
        }
    }
}
