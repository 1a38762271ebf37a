/*
 * Load-more action for the favourites list: requests pageNo + 1 while pages remain, and stops the
 * refresh indicator at once when none remain or requestFavs returns 1.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

class FavLoadMoreListener implements OnActionListener {
    final FavActivity activity;

    FavLoadMoreListener( final FavActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if ( this.activity.pageCount > this.activity.pageNo ) {
            if ( this.activity.requestFavs(this.activity.pageNo + 1, false) == 1 ) {
                this.activity.refreshView.stopRefreshing();
            }
        } else {
            this.activity.refreshView.stopRefreshing();
        }
    }
}
