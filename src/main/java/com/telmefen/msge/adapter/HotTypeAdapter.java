package com.telmefen.msge.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telmefen.msge.bean.HotTypeListInfo;

import java.util.ArrayList;

/**
 * One cell per hot tag, showing its name; the cell's tag is the entry, which the grid reads for
 * the "more" cell.
 */
public class HotTypeAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<HotTypeListInfo> items;

	public HotTypeAdapter(Context context, ArrayList<HotTypeListInfo> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled cells are reused as TextViews; text and tag are set again on every call, so no
		// old entry stays.
		TextView cell = convertView == null ? new TextView(context) : (TextView) convertView;
		// A plain TextView with only centering set; any size or style comes from the grid.
		cell.setGravity(Gravity.CENTER);
		cell.setText(items.get(position).tag_name);
		// Whoever reads the tag must cast it back to HotTypeListInfo.
		cell.setTag(items.get(position));
		return cell;
	}
}
