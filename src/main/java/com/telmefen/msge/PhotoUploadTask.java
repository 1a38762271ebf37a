/*
 * Walks the open album's photos and queues each selected one with the photo screen's upload
 * manager, compressing first where allowed. When the loop ends it posts message 0 to the screen's
 * handler. PhotoHandler answers that by closing the dialog and finishing with RESULT_OK.
 */
package com.telmefen.msge;

import com.account.ImageOptions;
import com.jalretix.PhotoItem;
import com.jalretix.UpLoadImgMode;
import com.jalretix.UploadImageData;

class PhotoUploadTask implements Runnable {

    final PhotoActivity activity;

    PhotoUploadTask(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = 0; i < activity.album.getPhotoList().size(); i++) {
            PhotoItem imageItem = activity.album.getPhotoList().get(i);
            if (imageItem.isSelect()) {
                UploadImageData imageData = new UploadImageData();
                // Only photos whose readPictureDegree is 0 are compressed here. Others use their
                // existing compress path if one is set, else the original file.
                if (ImageOptions.readPictureDegree(imageItem.getFilePath()) == 0) {
                    activity.compressItem(imageItem);
                }
                // prefer the compressed copy when one exists
                String path;
                if (imageItem.getCompressPath() == null) {
                    imageData.getUploadImageBean().setFilePath(imageItem.getFilePath());
                    path = imageItem.getFilePath();
                } else {
                    imageData.getUploadImageBean().setFilePath(imageItem.getCompressPath());
                    path = imageItem.getCompressPath();
                }
                // Each selected photo adds one UpLoadImgMode, in album order.
                activity.uploadManager.addUploadImageData(new UpLoadImgMode(path));
            }
        }
        activity.handler.sendEmptyMessage(0);
    }
}
