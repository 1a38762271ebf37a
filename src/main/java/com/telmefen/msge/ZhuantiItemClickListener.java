package com.telmefen.msge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ZhuantiItemClickListener implements AdapterView.OnItemClickListener {
	final ZhuantiFragment fragment;

	ZhuantiItemClickListener(ZhuantiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position counts the header row, which is why the item index below is position minus 1.
		// the footer view is clickable too and has no item behind it
		if (position < 1 || position > fragment.items.size()) {
			return;
		}
		fragment.setNextTids(position);
		final Intent intent = new Intent(fragment.mainActivity, DetailActivity.class);
		intent.putExtra("tid", fragment.items.get(position - 1).tid);
		fragment.mainActivity.startActivity(intent);
	}
}
