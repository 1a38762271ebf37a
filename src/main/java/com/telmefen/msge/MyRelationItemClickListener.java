/*
 * Item taps in the relation list are screened by TimeUtils.isDoubleClick, and no further action
 * follows for the tapped item whether or not it returns early.
 */
package com.telmefen.msge;

import android.view.View;
import android.widget.AdapterView;

import com.account.TimeUtils;

class MyRelationItemClickListener implements AdapterView.OnItemClickListener {
	final MyRelationListActivity activity;

	MyRelationItemClickListener(MyRelationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view,
			int position, long arg3) {
		if (TimeUtils.isDoubleClick()) {
			return;
		}
	}
}
