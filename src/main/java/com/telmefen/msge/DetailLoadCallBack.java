/*
 * Turns the detail request's response into DetailActivity state. A successful parse stores the
 * detail, enables the four action images, binds the body and fills in the date, reply count, like
 * count and title. It then caches the raw response under the detail's tid and scrolls the list to
 * the top. A failed request shows the same error view as a bad response.
 */
package com.telmefen.msge;

import android.text.TextUtils;
import android.view.View;

import com.database.WebDetailMsgResolve;
import com.library.util.DateUtil;

import net.tsz.afinal.http.AjaxCallBack;

class DetailLoadCallBack extends AjaxCallBack {
    final DetailActivity activity;

    DetailLoadCallBack( final DetailActivity activity ) {
        this.activity = activity;
    }

    /**
     * The content view is shown before parsing; a bad status or an unparsable detail brings up the
     * error view, as a failed request does.
     */
    public void handleDetailResponse( final String t ) {
        super.onSuccess( t );
        this.activity.loadingLayout.hideLoading();
        final WebDetailMsgResolve resolve = new WebDetailMsgResolve( t );
        if ( !resolve.mStatus || resolve.detail == null ) {
            this.activity.loadingLayout.showError( R.string.load_exception_tv, R.drawable.exception_img );
            return;
        }
        this.activity.detail = resolve.detail;
        // Enabling comes only after a valid detail is stored, because the action handlers, such as
        // the share listener, read activity.detail.
        this.activity.dianzanImg.setEnabled( true );
        this.activity.shareImg.setEnabled( true );
        this.activity.favImg.setEnabled( true );
        this.activity.dianpingImg.setEnabled( true );

        this.activity.bindDetail( this.activity.detail.detail );
        this.activity.timeText.setText( DateUtil.formatYMDDate( this.activity.detail.date ) );
        this.activity.replyNumText.setText( this.activity.detail.reply + "条评论" );
        this.activity.dianzanNum.setText( "" + this.activity.detail.like );
        // A title that is null or empty hides the title view instead of leaving a blank line.
        if ( this.activity.detail.title == null || TextUtils.isEmpty( this.activity.detail.title ) ) {
            this.activity.titleText.setVisibility( View.GONE );
        } else {
            this.activity.titleText.setText( this.activity.detail.title );
            this.activity.titleText.setVisibility( View.VISIBLE );
        }
        // The unparsed response is what gets cached, keyed by tid.
        this.activity.cache.saveDetail( this.activity.detail.tid, t );
        this.activity.adapter.notifyDataSetChanged();
        this.activity.detailList.setSelection( 0 );
    }

    @Override
    public void onFailure( final Throwable t, final int errorNo, final String strMsg ) {
        super.onFailure( t, errorNo, strMsg );
        this.activity.loadingLayout.showError( R.string.load_exception_tv, R.drawable.exception_img );
    }

    @Override
    public void onSuccess( final Object t ) {
        handleDetailResponse( (String) t );
    }
}
