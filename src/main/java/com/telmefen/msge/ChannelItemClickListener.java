/*
 * Opens the detail screen for a tapped channel row. It first gives the activity the row's
 * position, so the tids from that row onward are queued. Taps that TimeUtils reports as a double
 * click are dropped.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.account.TimeUtils;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    final ChannelActivity activity;

    ChannelItemClickListener(ChannelActivity channelactivity) {
        super();
        activity = channelactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {

        if (TimeUtils.isDoubleClick()) {
            return;
        }
        activity.setNextTidsFrom(position);
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("tid", activity.summaries.get(position).tid);
        activity.startActivity(intent);
    }
}
