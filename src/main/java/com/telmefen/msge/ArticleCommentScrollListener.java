package com.telmefen.msge;

import android.widget.AbsListView;

/**
 * Loads the next page when scrolling stops at the last row.
 */
class ArticleCommentScrollListener implements AbsListView.OnScrollListener {
    final ArticleCommentRemindActivity activity;

    ArticleCommentScrollListener(ArticleCommentRemindActivity a) {
        activity = a;
    }

    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
        if (activity.listView.getLastVisiblePosition() == activity.listView.getCount() - 1) {
            if (arg1 == SCROLL_STATE_IDLE) {
                // pageNum goes up only while it is below loadedPage, so it stops at the last page.
                if (activity.pageNum < activity.loadedPage) {
                    activity.pageNum = activity.pageNum + 1;
                    activity.loadPage(activity.pageNum);
                }
            }
        }
    }
}
