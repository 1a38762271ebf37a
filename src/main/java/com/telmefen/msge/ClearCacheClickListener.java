/*
 * Shows a confirmation dialog when the settings entry is tapped, and hands a confirmed choice to
 * ClearCacheConfirmListener.
 */
package com.telmefen.msge;

import android.app.AlertDialog;
import android.view.View;

class ClearCacheClickListener implements View.OnClickListener {
    final SettingActivity activity;

    ClearCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.prompt);
        builder.setMessage(R.string.clear_cache_tv);
        builder.setPositiveButton(R.string.ok, new ClearCacheConfirmListener(this));
        // A null listener makes the cancel button only dismiss the dialog.
        builder.setNegativeButton(R.string.cancle, null);
        builder.create().show();
    }
}
