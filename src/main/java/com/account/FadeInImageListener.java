/*
 * Image-loader listener that fades a loaded image in only the first time its URI is shown in this
 * process. The URI list is static and synchronized, so every listener instance shares it.
 */
package com.account;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FadeInImageListener extends SimpleImageLoadingListener {
    static final List<String> displayedUris =
            Collections.synchronizedList(new LinkedList<String>());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            // contains scans the whole linked list, so each check costs time in proportion to the
            // number of URIs shown so far.
            boolean firstDisplay = !displayedUris.contains(imageUri);
            if (firstDisplay) {
                // 500 is the fade duration in milliseconds.
                FadeInBitmapDisplayer.animate(imageView, 500);
                displayedUris.add(imageUri);
            }
        }
    }
}
