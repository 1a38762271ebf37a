/*
 * When the detail manager's next-id list changes, resets the activity's nextIndex to 0 and shows
 * the article at that index.
 */
package com.telmefen.msge;

import com.database.ArticleDetailManager;

class NextTidListListener implements ArticleDetailManager.NotifyDataSetChangedByNextTidListListener {
	final DetailActivityNew activity;

	NextTidListListener(DetailActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void notifyDataSetChangedByNextTidList() {
		activity.nextIndex = 0;
		activity.showNextArticle(activity.nextIndex);
	}
}
