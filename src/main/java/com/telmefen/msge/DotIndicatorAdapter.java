package com.telmefen.msge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One dot per banner page under a banner pager; the dot of the page shown is selected.
 */
public class DotIndicatorAdapter extends BaseAdapter {

	/**
	 * What a banner owner tells the dots: how many pages, and which one shows.
	 */
	interface DotSource {
		int getDotCount();

		int getDotIndex();
	}

	private final DotSource source;
	private final Context context;

	DotIndicatorAdapter(DotSource source, Context context) {
		this.source = source;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Read on every call, so notifyDataSetChanged is enough after the page count changes.
		return source.getDotCount();
	}

	@Override
	public Object getItem(int position) {
		// Items carry no data; the position serves as both item and id.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every view, new or recycled, gets its image reset, since a recycled dot may still show
		// the old selection.
		ImageView dot = convertView == null ? new ImageView(context) : (ImageView) convertView;
		// An index outside 0..count-1 leaves every dot unselected.
		dot.setImageResource(position == source.getDotIndex() ? R.drawable.dot_selected : R.drawable.dot);
		return dot;
	}
}
