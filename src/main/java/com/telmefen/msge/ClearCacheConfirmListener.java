package com.telmefen.msge;

import android.content.DialogInterface;

import com.library.util.CustomToast;

/**
 * The activity's enabled flag stops a second clearing thread while one runs.
 */
class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    final ClearCacheClickListener parent;

    ClearCacheConfirmListener(ClearCacheClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // only one clearing thread at a time
        if (parent.activity.enabled) {
            parent.activity.enabled = false;
            new Thread(new ClearCacheRunnable(this)).start();
        }
        // This toast is shown at once, even if clearing is still running or was skipped.
        CustomToast.showToast(parent.activity, R.string.clear_cache_ok, 5000);
    }
}
