/*
 * Caches one forum-reminder row's child views for reuse by RemindAdapter.
 */
package com.telmefen.msge.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RemindHolder {
    /**
     * Set once at construction; not read in this class.
     */
    final RemindAdapter adapter;
    ImageView avatar;
    ImageView verifyIcon;
    TextView nickname;
    TextView content;
    TextView replyTo;
    TextView quotedContent;
    TextView time;

    RemindHolder(RemindAdapter adapter) {
        this.adapter = adapter;
    }
}
