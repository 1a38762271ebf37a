/*
 * Deletes, off the main thread, the image loader's disc cache, the file cache folder, stored
 * images and drafts.
 */
package com.telmefen.msge;

import com.telmefen.msge.init.LocalDataDao;
import com.account.FileUtils;
import com.account.ImageFiles;
import com.nostra13.universalimageloader.core.ImageLoader;

class ClearCacheRunnable implements Runnable {
    final ClearCacheConfirmListener parent;

    ClearCacheRunnable(ClearCacheConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ImageLoader.getInstance().clearDiscCache();
        FileUtils.deleteDirContents(parent.parent.activity.fileCache.getCacheDir());
        ImageFiles.deleteImageDir();
        LocalDataDao.clearDrafts();
        // This is set last, so a new clear can start only once every deletion above has returned.
        parent.parent.activity.enabled = true;
    }
}
