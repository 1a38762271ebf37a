/*
 * Handles the reply to deleting one favourite from FavActivity's list. A true status shows a
 * success toast, removes the summary at the stored position and refreshes the adapter. A false
 * status or a failed request shows a failure toast.
 */
package com.telmefen.msge;

import android.content.Context;

import com.account.ResponseCallback;
import com.database.ResolveBaseData;
import com.library.util.CustomToast;

class DeleteFavCallBack extends ResponseCallback {
    final FavActivity activity;
    /**
     * Index into activity.summaries captured when the request was made; if the list changes before
     * the reply arrives, a different row is removed.
     */
    private final int position;

    DeleteFavCallBack( final FavActivity activity, final Context context, final int position ) {
        super( context );
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void parseResponse( final String response ) {
        super.parseResponse( response );
        final ResolveBaseData base = new ResolveBaseData( response );
        if ( base.mStatus ) {
            CustomToast.showToast( this.activity, R.string.delete_ok, 5000 );
            this.activity.summaries.remove( this.position );
            this.activity.adapter.notifyDataSetChanged();
        } else {
            CustomToast.showToast( this.activity, R.string.delete_faild, 5000 );
        }
    }

    @Override
    public void onFailure( final Throwable error, final int errorNo, final String strMsg ) {
        super.onFailure( error, errorNo, strMsg );
        CustomToast.showToast( this.activity, R.string.delete_faild, 5000 );
    }
}
