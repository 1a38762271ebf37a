/*
 * Loads one page of favourites into FavActivity's summaries list. Page 1 replaces the list and
 * later pages append to it. Paging state, footer visibility and the adapter are updated, and when
 * updateNextTids is set the new rows are handed on for next-article navigation. Whatever the
 * status, the loading layout is then hidden if rows exist or shows the no-data view. A failed
 * request keeps existing rows and stops the refresh indicator.
 */
package com.telmefen.msge;

import android.view.View;

import com.database.WebMsgListResolve;

import net.tsz.afinal.http.AjaxCallBack;

class FavListCallBack extends AjaxCallBack {
    final FavActivity activity;
    private final int page;
    private final boolean updateNextTids;

    FavListCallBack( final FavActivity activity, final int page, final boolean updateNextTids ) {
        this.activity = activity;
        this.page = page;
        this.updateNextTids = updateNextTids;
    }

    public void handleFavList( final String t ) {
        super.onSuccess( t );
        this.activity.refreshView.stopRefreshing();
        WebMsgListResolve resolve = new WebMsgListResolve( t );
        if ( resolve.mStatus ) {
            final int start = this.activity.summaries.size();
            if ( this.page == 1 ) {
                this.activity.summaries.clear();
            }
            // The raw response is cached under "-3_<user>", the key FavActivity reads, whichever page it was.
            this.activity.cache.saveSummary( "-3_" + MyApplication.uid, t );
            this.activity.summaries.addAll( this.activity.summaries.size(), resolve.mList );
            this.activity.pageCount = resolve.lm.page_count;
            this.activity.pageNo = this.page;
            // With 5 pages and page 3 just loaded the footer stays so more can load; after page 5
            // it is removed.
            if ( this.activity.pageCount > this.activity.pageNo ) {
                this.activity.refreshView.setHasFooter( true );
            } else {
                this.activity.refreshView.setHasFooter( false );
            }
            this.activity.adapter.notifyDataSetChanged();
            // Only requests made with updateNextTids true touch the next-tid list; the refresh,
            // load-more and retry listeners here all pass false.
            if ( this.updateNextTids ) {
                this.activity.setNextTids( start );
                this.activity.detailManager.setNotifyDataSetChanged();
            }
        }
        if ( this.activity.summaries.size() > 0 ) {
            this.activity.loadingLayout.setVisibility( View.GONE );
        } else {
            this.activity.loadingLayout.showErrorOnly( R.string.load_error_nodata_tv, R.drawable.data_null_img );
        }
    }

    @Override
    public void onFailure( final Throwable t, final int errorNo, final String strMsg ) {
        super.onFailure( t, errorNo, strMsg );
        if ( this.activity.summaries.size() > 0 ) {
            this.activity.loadingLayout.setVisibility( View.GONE );
        } else {
            this.activity.loadingLayout.showError( R.string.load_exception_tv, R.drawable.exception_img );
        }
        this.activity.refreshView.stopRefreshing();
    }

    @Override
    public void onSuccess( final Object t ) {
        handleFavList( (String) t );
    }
}
