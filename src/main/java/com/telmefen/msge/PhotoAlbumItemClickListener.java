/*
 * Opens the photo grid for the tapped album from the album list with request code 10, forwarding
 * the album and the activity's maxCount.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.library.util.CustomToast;

class PhotoAlbumItemClickListener implements AdapterView.OnItemClickListener {

    final PhotoAlbumActivity activity;

    PhotoAlbumItemClickListener(PhotoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CustomToast.showToast(activity, R.string.loading_tv, 5000);
        Intent intent = new Intent(activity, PhotoActivity.class);
        // The extra key is spelled "aibum"; the receiving screen must read the same key.
        intent.putExtra("aibum", activity.albums.get(position));
        intent.putExtra("photo_count", activity.maxCount);
        activity.startActivityForResult(intent, 10);
    }
}
