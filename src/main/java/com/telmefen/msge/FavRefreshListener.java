/*
 * Pull-to-refresh action that requests page 1 again. When requestFavs returns 1 it stops the
 * indicator and, if no rows are shown, shows a network-error toast.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;
import com.library.util.CustomToast;

class FavRefreshListener implements OnActionListener {
    final FavActivity activity;

    FavRefreshListener( final FavActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if ( this.activity.requestFavs(1, false) == 1 ) {
            this.activity.refreshView.stopRefreshing();
            if ( this.activity.summaries.size() <= 0 ) {
                CustomToast.showToast( this.activity, R.string.load_error_net_tv, 5000 );
            }
        }
    }
}
