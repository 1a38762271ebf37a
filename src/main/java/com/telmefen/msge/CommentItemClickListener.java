/*
 * Handles a tap on a comment row: once the login check passes, it records the row in
 * activity.selectedIndex and opens the comment popup, passing true when the comment's uid matches
 * the stored user id.
 */
package com.telmefen.msge;

import android.view.View;
import android.widget.AdapterView;

import com.jalretix.CommentItemMode;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final CommentListActivity activity;

    CommentItemClickListener( final CommentListActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onItemClick( final AdapterView<?> parent, final View view, final int position, final long id ) {
        // Without a login nothing is selected and no popup opens.
        if ( !this.activity.checkLogin() ) { return; }
        // The comment's uid is compared with the stored user id; true lets the popup offer the
        // owner's actions.
        if ( this.activity.comments.get( position ).uid.equals( MyApplication.getUid( this.activity ) ) ) {
            this.activity.selectedIndex = position;
            this.activity.showCommentPopup( true );
        } else {
            this.activity.selectedIndex = position;
            this.activity.showCommentPopup( false );
        }
    }
}
