/*
 * Downloads the profile avatar bitmap into the activity's cachedBitmap and posts message 1, which
 * PersonalHomeImageHandler turns into a rounded avatar; a null download posts nothing.
 */
package com.telmefen.msge;

import com.telmefen.msge.api.ApiClient;

class PersonalHomeBitmapTask implements Runnable {

    final PersonalHomePageActivity activity;

    private final String filePath;

    PersonalHomeBitmapTask(PersonalHomePageActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        activity.cachedBitmap = ApiClient.downloadBitmap(filePath);
        if (activity.cachedBitmap != null) {
            activity.handler.sendEmptyMessage(1);
        }
    }
}
