/*
 * Opens DetailActivity for the tapped comment's quoted article, passing the quote's aid as tid.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class MyCommentItemClickListener implements AdapterView.OnItemClickListener {
	final MyCommentActivity activity;

	MyCommentItemClickListener(MyCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view,
			int position, long arg3) {
		// position indexes comments directly, with no header offset, and comments without a quot
		// are ignored.
		if (activity.comments.get(position).quot != null) {
			activity.setNextTids(position);
			String tid = activity.comments.get(position).quot.aid;
			// A null or empty aid skips navigation, although setNextTids has already been called
			// with the position.
			if (tid != null && tid.length() > 0) {
				Intent i = new Intent(activity, DetailActivity.class);
				i.putExtra("tid", tid);
				activity.startActivity(i);
			}
		}
	}
}
