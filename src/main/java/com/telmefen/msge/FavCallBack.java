/*
 * Handles the reply to a favourite toggle on DetailActivity. It first dismisses the loading
 * dialog. A true status flips isCollected, swaps the favourite icon, shows the matching success
 * text and posts message 0 to the activity's handler after 1000 ms. A false status shows the text
 * that ErrorHashMap maps resultCode to, and a failed request shows a generic favourite error.
 */
package com.telmefen.msge;

import android.content.Context;
import android.view.View;

import com.account.ResponseCallback;
import com.database.ResolveBaseData;
import com.library.util.CustomToast;
import com.jalretix.ErrorHashMap;

class FavCallBack extends ResponseCallback {
    final DetailActivity activity;

    FavCallBack( final DetailActivity activity, final Context context ) {
        super( context );
        this.activity = activity;
    }

    @Override
    public void parseResponse( final String response ) {
        super.parseResponse( response );
        // The dialog may be absent or already closed, so it is dismissed only when it is present
        // and showing.
        if ( this.activity.loadDialog != null && this.activity.loadDialog.isShowing() ) {
            this.activity.loadDialog.dismiss();
        }
        final ResolveBaseData base = new ResolveBaseData( response );
        if ( base.mStatus ) {
            this.activity.collectSucceedText.setVisibility( View.VISIBLE );
            // isCollected still holds the state from before this request, so true here means the
            // request removed the favourite.
            if ( this.activity.isCollected ) {
                this.activity.favImg.setImageResource( R.drawable.article_detail_addfav );
                this.activity.isCollected = false;
                this.activity.collectSucceedText.setText( R.string.cancel_fav_ok );
            } else {
                this.activity.favImg.setImageResource( R.drawable.article_detail_addfav_press );
                this.activity.isCollected = true;
                this.activity.collectSucceedText.setText( R.string.fav_ok );
            }
            this.activity.handler.sendEmptyMessageDelayed( 0, 1000L );
        } else {
            CustomToast.showToast( this.activity, ErrorHashMap.getString( this.resultCode ), 5000 );
        }
    }

    @Override
    public void onFailure( final Throwable error, final int errorNo, final String strMsg ) {
        super.onFailure( error, errorNo, strMsg );
        if ( this.activity.loadDialog != null && this.activity.loadDialog.isShowing() ) {
            this.activity.loadDialog.dismiss();
        }
        CustomToast.showToast( this.activity, R.string.fav_error, 5000 );
    }
}
