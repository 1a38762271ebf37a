/*
 * Forwards upload progress to the photo screen's selection count; only progress is used, and the
 * compress flag and total are ignored.
 */
package com.telmefen.msge;

import com.telmefen.msge.adapter.UploadProgressListener;

class PhotoUploadProgressListener implements UploadProgressListener {

    final PhotoActivity activity;

    PhotoUploadProgressListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(boolean isCompress, int total, int progress) {
        activity.updateSelectCount(progress);
    }
}
