/*
 * Downloads the bitmap for cacheKey through ApiClient into MyCenterFragment.avatarBitmap, and
 * posts message 1 to the fragment's handler only when a non-null bitmap came back, so a failed
 * download sends nothing.
 */
package com.telmefen.msge;

import com.telmefen.msge.api.ApiClient;

class CacheLoadRunnable implements Runnable {
    final MyCenterFragment owner;
    private final String cacheKey;

    CacheLoadRunnable(MyCenterFragment fragment, String key) {
        owner = fragment;
        cacheKey = key;
    }

    @Override
    public void run() {
        owner.avatarBitmap = ApiClient.downloadBitmap(cacheKey);
        if (owner.avatarBitmap != null)
            owner.handler.sendEmptyMessage(1);
    }
}
