package com.telmefen.msge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped article of ZhuanTiListActivity and hands the detail screen the ids after it.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final ZhuanTiListActivity activity;

	ItemClickListener(ZhuanTiListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Must run before startActivity so the detail screen finds the ids that follow position.
		activity.setNextTids(position);
		Intent intent = new Intent(activity, DetailActivity.class);
		intent.putExtra("tid", activity.articles.get(position).tid);
		activity.startActivity(intent);
	}
}
