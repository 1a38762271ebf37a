/*
 * Loads the next page of article comments when the user stops scrolling with the last list row
 * visible, by raising the activity's pageNum and calling loadPage.
 */
package com.telmefen.msge;

import android.widget.AbsListView;

class ArticleCommentScrollListener implements AbsListView.OnScrollListener {
    final ArticleCommentRemindActivity activity;

    ArticleCommentScrollListener(ArticleCommentRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // This acts only when the final row is on screen; for example, with 20 rows the last
        // visible position must be 19.
        if (activity.listView.getLastVisiblePosition() == activity.listView.getCount() - 1) {
            if (scrollState == SCROLL_STATE_IDLE) {
                // pageNum goes up only while it is below pageCount, so it stops at the last page.
                if (activity.pageNum < activity.pageCount) {
                    activity.pageNum = activity.pageNum + 1;
                    activity.loadPage(activity.pageNum);
                }
            }
        }
    }
}
