package com.telmefen.msge;

import android.view.View;

/**
 * A tap on an image calls finishWithAnimation(true) on the activity.
 */
class ImageClickListener implements View.OnClickListener {
    final ImagePagerAdapter adapter;

    ImageClickListener(ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.finishWithAnimation(true);
    }
}
