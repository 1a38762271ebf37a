/*
 * Retry button for the comment list: shows the loading view and requests page 1 again, and a
 * return of 1 from loadPage switches straight to the network-error view.
 */
package com.telmefen.msge;

import android.view.View;

class CommentListRetryListener implements View.OnClickListener {
    final CommentListActivity activity;

    CommentListRetryListener( final CommentListActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( final View view ) {
        this.activity.loadingLayout.showLoading();
        if ( this.activity.loadPage( 1 ) == 1 ) {
            this.activity.loadingLayout.showError( R.string.load_error_net, R.drawable.data_error_img );
        }
    }
}
