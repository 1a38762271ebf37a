/*
 * Row holder that SearchHistoryAdapter stores as a view tag, caching the row's label TextView.
 */
package com.telmefen.msge;

import android.widget.TextView;

class SearchHistoryHolder {
    TextView label;
    final SearchHistoryAdapter owner;

    SearchHistoryHolder(SearchHistoryAdapter adapter) {
        owner = adapter;
    }
}
