/*
 * Dialog button handler that starts UpdateService, passing the download URL given at construction
 * in the updateurl extra.
 */
package com.telmefen.msge;

import android.content.DialogInterface;
import android.content.Intent;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    private final String updateUrl;

    UpdateConfirmListener(MainActivity activity, String updateUrl) {
        this.activity = activity;
        this.updateUrl = updateUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which value is not checked, so any button using this listener starts the service.
        Intent intent = new Intent(this.activity, UpdateService.class);
        intent.putExtra("updateurl", this.updateUrl);
        this.activity.startService(intent);
    }
}
