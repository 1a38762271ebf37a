package com.telmefen.msge;

import android.widget.AbsListView;

class CommentListScrollListener implements AbsListView.OnScrollListener {
    final CommentListActivity activity;

    CommentListScrollListener( final CommentListActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onScroll( final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount ) {}

    @Override
    public void onScrollStateChanged( final AbsListView view, final int scrollState ) {
        // Loads the next page only once scrolling has stopped (SCROLL_STATE_IDLE) with the last row visible,
        // and only while currentPage is below lastPage.
        if ( this.activity.commentList.getLastVisiblePosition() == this.activity.commentList.getCount() - 1 && scrollState == SCROLL_STATE_IDLE && this.activity.currentPage < this.activity.lastPage ) {
            // currentPage is advanced before the request; CommentListCallBack later sets it again
            // to the page it loaded.
            this.activity.loadPage( ++this.activity.currentPage );
        }
    }
}
