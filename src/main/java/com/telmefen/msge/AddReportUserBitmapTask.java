/*
 * Fetches a bitmap from a path for the report-user screen, stores it in the activity's bitmap
 * field, then posts message 1 to the activity's handler.
 */
package com.telmefen.msge;

import com.telmefen.msge.api.ApiClient;

class AddReportUserBitmapTask implements Runnable {

    final AddReportUserActivity activity;

    private final String filePath;

    AddReportUserBitmapTask(AddReportUserActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        activity.bitmap = ApiClient.downloadBitmap(filePath);
        // A null download posts no message.
        if (activity.bitmap != null) {
            activity.handler.sendEmptyMessage(1);
        }
    }
}
