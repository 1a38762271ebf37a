/*
 * Reads the comment at activity.selectedIndex, which the row-click listener sets before the popup
 * opens, and passes its cid on.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.CommentActionListener;
import com.jalretix.CommentItemMode;

/**
 * Popup action that sends the selected comment's cid to CommentListActivity.deleteComment.
 */
class DeleteCommentClickListener implements CommentActionListener {
    final CommentListActivity activity;

    DeleteCommentClickListener( final CommentListActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        this.activity.deleteComment( this.activity.comments.get( this.activity.selectedIndex ).cid );
    }
}
