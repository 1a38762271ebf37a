/*
 * Opens the detail screen for a tapped search result and passes that result's tid. Before starting
 * the screen, it tells the result activity which position was chosen through setNextTids.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalretix.WebSummaryMode;
import com.account.TimeUtils;

class KeyWordItemClickListener implements AdapterView.OnItemClickListener {
    final KeyWordResultActivity activity;

    KeyWordItemClickListener(KeyWordResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rapid repeat taps are dropped, so a double tap opens a single detail screen.
        if (!TimeUtils.isDoubleClick()) {
            this.activity.setNextTids(position);
            Intent intent = new Intent(this.activity, DetailActivity.class);
            intent.putExtra("tid", this.activity.summaries.get(position).tid);
            this.activity.startActivity(intent);
        }

    }
}
