package com.telmefen.msge;

import com.telmefen.msge.view.OnClickActionListener;
import com.jalretix.CommentItemMode;

/**
 * Popup action that sends the selected comment's cid to CommentListActivity.postComment.
 */
class DeleteCommentClickListener implements OnClickActionListener {
    final CommentListActivity activity;

    DeleteCommentClickListener( final CommentListActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        // No bounds check here, unlike the reply action: selectedIndex must still point into
        // comments when this runs.
        CommentListActivity.postComment( this.activity, ((CommentItemMode) this.activity.comments.get( this.activity.selectedIndex )).cid );
    }
}
