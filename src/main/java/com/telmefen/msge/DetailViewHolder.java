/*
 * Row cache for DetailContentAdapter; type records which of textView or imageView was set.
 */
package com.telmefen.msge;

import android.widget.ImageView;
import android.widget.TextView;

class DetailViewHolder {
    final DetailActivity activity;
    TextView textView;
    ImageView imageView;
    int type;

    DetailViewHolder( final DetailActivity activity ) {
        this.activity = activity;
    }
}
