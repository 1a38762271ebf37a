/*
 * When the detail manager reports a new next-tid list, resets activity.nextTidIndex to 0 and loads
 * the entry at that index.
 */
package com.telmefen.msge;

import com.database.ArticleDetailManager;

class DetailNextTidListener implements ArticleDetailManager.NotifyDataSetChangedByNextTidListListener {
    final DetailActivity activity;

    DetailNextTidListener( final DetailActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void notifyDataSetChangedByNextTidList() {
        this.activity.nextTidIndex = 0;
        this.activity.loadNextTid( this.activity.nextTidIndex );
    }
}
