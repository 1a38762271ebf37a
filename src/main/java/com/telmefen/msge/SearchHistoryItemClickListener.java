/*
 * Opens search results for a tapped history entry, trimming surrounding whitespace from the stored
 * string before passing it to openResult.
 */
package com.telmefen.msge;

import android.view.View;
import android.widget.AdapterView;

class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final HomePageSearchActivity activity;

    SearchHistoryItemClickListener(HomePageSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        String searchString = activity.historyItems.get(position).trim();
        activity.openResult(searchString);
    }
}
