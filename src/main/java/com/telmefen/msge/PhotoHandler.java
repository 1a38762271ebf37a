/*
 * Finishes the photo selection screen. Any message closes the progress dialog, returns RESULT_OK
 * with an empty intent and finishes with animation.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class PhotoHandler extends Handler {

    final PhotoActivity activity;

    PhotoHandler(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // PhotoUploadTask posts message 0 here, but the message code is not checked.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finishWithAnimation(true);
    }
}
