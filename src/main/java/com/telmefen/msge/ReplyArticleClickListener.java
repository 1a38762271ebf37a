/*
 * Opens ReplyArticleCommentActivity for the current thread with request code 20, passing threadId
 * as aid; nothing opens until the login check passes.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.view.View;

class ReplyArticleClickListener implements View.OnClickListener {
    final CommentListActivity activity;

    ReplyArticleClickListener( final CommentListActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( final View view ) {
        if ( !this.activity.checkLogin() ) { return; }
        final Intent intent = new Intent();
        intent.setClass( this.activity, ReplyArticleCommentActivity.class );
        intent.putExtra( "aid", this.activity.threadId );
        this.activity.startActivityForResult( intent, 20 );
    }
}
