/*
 * Opens DetailActivity for a tapped 问答 item and passes its tid. The header holds position 0, so
 * position 3 reads items[2]. setNextTidList runs first, so the manager holds the tids from that
 * item onward.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener for the WendaFragment.
 */
class WendaItemClickListener implements AdapterView.OnItemClickListener {
	final WendaFragment fragment;

	WendaItemClickListener(WendaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.setNextTidList(position);
		Intent intent = new Intent(fragment.activity, DetailActivity.class);
		intent.putExtra("tid", fragment.items.get(position - 1).tid);
		fragment.activity.startActivity(intent);
	}
}
