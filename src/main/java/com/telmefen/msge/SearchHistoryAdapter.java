/*
 * List adapter over HomePageSearchActivity.historyItems that shows each entry in a
 * search_keyword_history_item row. Rows are reused through a SearchHistoryHolder stored as the
 * view tag.
 */
package com.telmefen.msge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class SearchHistoryAdapter extends BaseAdapter {
    final HomePageSearchActivity activity;

    SearchHistoryAdapter(HomePageSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null or empty history gives zero rows, so getItem and getView are never reached with a
        // null list.
        return (activity.historyItems == null || activity.historyItems.size() <= 0) ? 0
                : activity.historyItems.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.historyItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is offered; otherwise the holder from the
        // tag saves another findViewById.
        SearchHistoryHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.search_keyword_history_item, null);
            holder = new SearchHistoryHolder(this);
            holder.label = (TextView) convertView
                    .findViewById(R.id.history_item_tv);
            convertView.setTag(holder);
        } else {
            holder = (SearchHistoryHolder) convertView.getTag();
        }
        // A null entry skips setText and leaves whatever text the reused label already had.
        if (activity.historyItems.get(position) != null) {
            holder.label.setText(activity.historyItems.get(position));
        }
        return convertView;
    }
}
