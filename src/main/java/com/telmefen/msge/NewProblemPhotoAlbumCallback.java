/*
 * Opens the photo album picker from the new-problem screen with request code 10001, telling it how
 * many more photos may be chosen.
 */
package com.telmefen.msge;

import android.content.Intent;

import com.telmefen.msge.view.SimpleClickListener;

class NewProblemPhotoAlbumCallback implements SimpleClickListener {

    final NewProblemActivity activity;

    NewProblemPhotoAlbumCallback(NewProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        // the list also holds the "add" entry, hence the + 1
        int size = 9 - activity.uploadManager.getListData().size() + 1;
        // Example: three photos plus the add entry give 9 - 4 + 1 = 6 more photos allowed.
        Intent intent = new Intent(activity, PhotoAlbumActivity.class);
        intent.putExtra("photo_count", size);
        activity.startActivityForResult(intent, 10001);
    }
}
