/*
 * Dialog button handler that starts UpdateService with the download URL under the "updateurl"
 * extra. It ignores which button fired the click, so any button it is attached to starts the
 * update.
 */
package com.telmefen.msge;

import android.content.DialogInterface;
import android.content.Intent;

class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    private final String updateUrl;
    final MyCenterFragment owner;

    UpdateDialogClickListener(MyCenterFragment fragment, String url) {
        owner = fragment;
        updateUrl = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(owner.activity,
                UpdateService.class);
        intent.putExtra("updateurl", updateUrl);
        owner.activity.startService(intent);
    }
}
