package com.telmefen.msge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MyAskItemClickListener implements AdapterView.OnItemClickListener {
	final MyAskFragment fragment;

	MyAskItemClickListener(MyAskFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view,
			int position, long arg3) {
		// the list has one header view in front of the items
		fragment.clickedPosition = position - 1;
		// the footer view is clickable too and has no item behind it
		if (fragment.clickedPosition < 0 || fragment.clickedPosition >= fragment.forumItems.size()) {
			return;
		}

		Intent i = new Intent(fragment.getActivity(),
				ProblemDetail.class);
		i.putExtra("problem",
				fragment.forumItems.get(fragment.clickedPosition));
		i.putExtra("isshowname", true);
		// Request code 11 routes the result back to onActivityResult, which updates the item at
		// clickedPosition.
		fragment.startActivityForResult(i, 11);
	}
}
