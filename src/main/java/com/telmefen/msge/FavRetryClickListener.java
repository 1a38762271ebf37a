/*
 * Retry button for the favourites list: shows the loading view when requestFavs returns 0 for page
 * 1, and the network-error view for any other return.
 */
package com.telmefen.msge;

import android.view.View;

class FavRetryClickListener implements View.OnClickListener {
    final FavActivity activity;

    FavRetryClickListener( final FavActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( final View view ) {
        if ( this.activity.requestFavs(1, false) == 0 ) {
            this.activity.loadingLayout.showLoading();
        } else {
            this.activity.loadingLayout.showError( R.string.load_error_net, R.drawable.data_error_img );
        }
    }
}
