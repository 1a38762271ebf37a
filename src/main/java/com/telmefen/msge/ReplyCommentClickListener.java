/*
 * Popup action that opens ReplyArticleCommentActivity to answer the selected comment. It passes
 * the thread id, the comment's cid and its author's nickname, using the same request code 20 as
 * the article reply.
 */
package com.telmefen.msge;

import android.content.Intent;

import com.telmefen.msge.view.CommentActionListener;

class ReplyCommentClickListener implements CommentActionListener {
    final CommentListActivity activity;

    ReplyCommentClickListener( final CommentListActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        // If the selected row no longer exists, for example after a reload with fewer rows, the
        // reply is skipped.
        if (this.activity.selectedIndex < this.activity.comments.size()) {
            final Intent intent = new Intent();
            intent.setClass( this.activity, ReplyArticleCommentActivity.class );
            intent.putExtra( "aid", this.activity.threadId );
            intent.putExtra( "cid", this.activity.comments.get( this.activity.selectedIndex ).cid );
            intent.putExtra( "cuser", this.activity.comments.get( this.activity.selectedIndex ).nickname );
            this.activity.startActivityForResult( intent, 20 );
        }
    }
}
