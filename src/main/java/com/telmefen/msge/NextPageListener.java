package com.telmefen.msge;

import com.database.ArticleDetailManager.NextMarginListener;

class NextPageListener implements NextMarginListener {
    final ChannelActivity activity;

    NextPageListener(ChannelActivity channelActivity) {
        this.activity = channelActivity;
    }

    @Override
    public void onNextMarginListener() {
        // More pages remain only while lastPage exceeds currentPage; otherwise the manager is told
        // the end is reached.
        if (activity.lastPage > activity.currentPage) {
            // A return of 1 means the request was not sent, so the refresh indicator is stopped
            // here.
            if (activity.requestPage(activity.currentPage + 1, true) == 1) {
                activity.refreshView.stopRefreshing();
            }
        } else {
            activity.articleManager.lastPage();
        }
    }
}
