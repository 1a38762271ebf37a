/*
 * Handles the reply to a like request on a detail page. It first dismisses the dialog. When the
 * parsed errCode is 200 it sets hasLauded, shows the success text with message 0 posted after 1000
 * ms, shows the like count plus one, records the tid through LocalDataDao and swaps the like
 * button's background. Any other code or a failed request shows the like-error toast.
 */
package com.telmefen.msge;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telmefen.msge.init.LocalDataDao;
import com.database.ResolveBaseData;
import com.library.util.CustomToast;
import com.library.view.LoadDialog;
import com.jalretix.WebDetailMode;

import net.tsz.afinal.http.AjaxCallBack;

class LikeCallBack extends AjaxCallBack {
    final DetailActivity activity;
    private final LoadDialog dialog;
    private final TextView likeView;
    private final WebDetailMode detailMode;
    private final Context context;

    LikeCallBack( final DetailActivity activity, final LoadDialog dialog, final TextView likeView, final WebDetailMode detail, final Context context ) {
        this.activity = activity;
        this.dialog = dialog;
        this.likeView = likeView;
        this.detailMode = detail;
        this.context = context;
    }

    public void handleLikeResponse( final String t ) {
        super.onSuccess( t );
        if ( this.dialog.isShowing() ) {
            this.dialog.dismiss();
        }
        final ResolveBaseData base = new ResolveBaseData( t );
        // Success is judged by errCode 200 here, not by mStatus as in the other callbacks.
        if ( base.errCode == 200 ) {
            this.activity.hasLauded = true;
            this.activity.collectSucceedText.setVisibility( View.VISIBLE );
            this.activity.collectSucceedText.setText( R.string.laud_ok );
            this.activity.handler.sendEmptyMessageDelayed( 0, 1000L );
            // The count comes from the detail snapshot passed in, so a detail with like 41 shows
            // 42 without a new request; the snapshot itself is left unchanged.
            this.likeView.setText( "" + ( this.detailMode.like + 1 ) );
            LocalDataDao.addLaud( this.detailMode.tid );
            this.activity.dianzanImg.setBackgroundResource( R.drawable.article_add_like );
        } else {
            CustomToast.showToast( this.context, R.string.laud_error, 5000 );
        }
    }

    @Override
    public void onFailure( final Throwable t, final int errorNo, final String strMsg ) {
        super.onFailure( t, errorNo, strMsg );
        if ( this.dialog.isShowing() ) {
            this.dialog.dismiss();
        }
        CustomToast.showToast( this.context, R.string.laud_error, 5000 );
    }

    @Override
    public void onSuccess( final Object t ) {
        handleLikeResponse( (String) t );
    }
}
