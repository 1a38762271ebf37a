package com.telmefen.msge;

import android.view.View;

/**
 * A tap on an image calls finishWithAnimation(true) on the activity.
 */
class ImageClickListener implements View.OnClickListener {
    final ImagePagerAdapter adapter;

    ImageClickListener(ImagePagerAdapter a) {
        adapter = a;
    }

    @Override
    public void onClick(View arg0) {
        adapter.activity.finishWithAnimation(true);
    }
}
