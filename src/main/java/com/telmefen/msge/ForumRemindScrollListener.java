/*
 * Loads the next page of reminders once scrolling comes to rest with the last row visible.
 */
package com.telmefen.msge;

import android.widget.AbsListView;

class ForumRemindScrollListener implements AbsListView.OnScrollListener
{
    final ForumRemindActivity forumRemindActivity;
    
    ForumRemindScrollListener(ForumRemindActivity forumRemindActivity)
    {
        this.forumRemindActivity = forumRemindActivity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        if(forumRemindActivity.remindList.getLastVisiblePosition() == (forumRemindActivity.remindList.getCount()-1) && scrollState==SCROLL_STATE_IDLE) {
            // pageCount holds the total page count from the server; nothing is requested past the
            // last page.
            if(forumRemindActivity.pageNo < forumRemindActivity.pageCount) {
                // pageNo is bumped before the request and later overwritten by the page in the
                // response; for example, pageNo 2 of 3 requests page 3, and no further request
                // follows.
                forumRemindActivity.pageNo ++;
                forumRemindActivity.loadRemind(forumRemindActivity.pageNo);
            }
        }
    }
}
