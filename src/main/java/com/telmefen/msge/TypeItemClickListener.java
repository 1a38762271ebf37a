/*
 * Opens DetailActivity for the tapped type list item, passing its tid. Taps that
 * TimeUtils.isDoubleClick flags are dropped, and setNextTids is called with the position before
 * the detail activity starts.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.account.TimeUtils;

class TypeItemClickListener implements AdapterView.OnItemClickListener {
	final TypeListActivity activity;

	TypeItemClickListener(TypeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (TimeUtils.isDoubleClick()) {
			return;
		}
		activity.setNextTids(position);
		final Intent intent = new Intent(activity, DetailActivity.class);
		intent.putExtra("tid", activity.items.get(position).tid);
		activity.startActivity(intent);
	}
}
