/*
 * Copies ADActivity's bannerUrl to the system clipboard when the copy action fires, and does
 * nothing if the URL is null or empty.
 */
package com.telmefen.msge;

import android.content.Context;
import android.text.ClipboardManager;

import com.telmefen.msge.view.OnCopyClickListener;

class ClipboardCopyListener implements OnCopyClickListener {
    final ADActivity activity;

    ClipboardCopyListener(ADActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        if (activity.bannerUrl != null && activity.bannerUrl.length() > 0) {
            // Uses the older android.text.ClipboardManager, whose setText stores plain text.
            ClipboardManager cmb = (ClipboardManager) activity
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(activity.bannerUrl);
        }
    }
}
