/*
 * Receives one page of comments for CommentListActivity and merges it into the shared comments
 * list. Page 1 replaces the list and later pages append to it. The loading layout is hidden when
 * rows exist and shows the no-data view otherwise. A failed request keeps any rows already shown
 * and shows the error view only when the list is empty.
 */
package com.telmefen.msge;

import android.view.View;

import com.database.CommentListResolve;

import net.tsz.afinal.http.AjaxCallBack;

class CommentListCallBack extends AjaxCallBack {
    final CommentListActivity activity;
    private final int page;

    CommentListCallBack( final CommentListActivity activity, final int page ) {
        this.activity = activity;
        this.page = page;
    }

    public void handleCommentList( final String t ) {
        final CommentListResolve resolve = new CommentListResolve( t );
        // A false status leaves the list, the page counters and the loading layout untouched.
        if ( resolve.mStatus ) {
            // Clearing on page 1 keeps a reload from duplicating rows.
            if ( this.page == 1 ) {
                this.activity.comments.clear();
            }
            this.activity.comments.addAll( this.activity.comments.size(), resolve.mList );
            if ( this.activity.comments.size() > 0 ) {
                this.activity.loadingLayout.setVisibility( View.GONE );
            } else {
                this.activity.loadingLayout.showErrorOnly( R.string.load_error_nodata_tv, R.drawable.data_null_img );
            }
            this.activity.currentPage = this.page;
            // lastPage is the bound the scroll listener checks before loading the next page.
            this.activity.lastPage = resolve.lm.page_count;
            this.activity.commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure( final Throwable t, final int errorNo, final String strMsg ) {
        super.onFailure( t, errorNo, strMsg );
        if ( this.activity.comments.size() > 0 ) {
            this.activity.loadingLayout.setVisibility( View.GONE );
        } else {
            this.activity.loadingLayout.showError( R.string.load_exception_tv, R.drawable.exception_img );
        }
    }

    @Override
    public void onSuccess( final Object t ) {
        handleCommentList( (String) t );
    }
}
