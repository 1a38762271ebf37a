/*
 * Handles the server reply to a comment deletion. A true status removes the row at
 * activity.selectedIndex and refreshes the adapter; a false status or a failed request only shows
 * a failure toast.
 */
package com.telmefen.msge;

import com.database.ResolveBaseData;
import com.library.util.CustomToast;

import net.tsz.afinal.http.AjaxCallBack;

class DeleteCommentCallBack extends AjaxCallBack {
    final CommentListActivity activity;

    DeleteCommentCallBack( final CommentListActivity activity ) {
        this.activity = activity;
    }

    public void handleDeleteResult( final String t ) {
        super.onSuccess( t );
        final ResolveBaseData resolve = new ResolveBaseData( t );
        if ( !resolve.mStatus ) {
            CustomToast.showToast( this.activity, "删除失败！", 5000 );
            return;
        }
        // selectedIndex is read when the reply arrives, so it must still point at the deleted row
        // at that time.
        this.activity.comments.remove( this.activity.selectedIndex );
        this.activity.commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure( final Throwable t, final int errorNo, final String strMsg ) {
        super.onFailure( t, errorNo, strMsg );
        CustomToast.showToast( this.activity, "删除失败！", 5000 );
    }

    @Override
    public void onSuccess( final Object t ) {
        handleDeleteResult( (String) t );
    }
}
