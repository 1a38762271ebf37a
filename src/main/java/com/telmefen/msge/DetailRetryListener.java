/*
 * Retry button for the detail view: shows the loading view and requests activity.tid again, and
 * when requestDetail returns 1 the network-error view replaces the loading view at once.
 */
package com.telmefen.msge;

import android.view.View;

class DetailRetryListener implements View.OnClickListener {
    final DetailActivity activity;

    DetailRetryListener( final DetailActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( final View view ) {
        this.activity.loadingLayout.showLoading();
        if ( this.activity.requestDetail( this.activity.tid ) == 1 ) {
            this.activity.loadingLayout.showError( R.string.load_error_net, R.drawable.data_error_img );
        }
    }
}
