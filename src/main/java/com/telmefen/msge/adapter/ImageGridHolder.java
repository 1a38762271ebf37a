package com.telmefen.msge.adapter;

import android.widget.ImageView;

/**
 * View cache for one grid cell. It also holds the list size the cell was built for.
 */
class ImageGridHolder {

    final ImageGridAdapter2 adapter;
    int itemCount;	
    ImageView image;

    ImageGridHolder(ImageGridAdapter2 adapter) {
        this.adapter = adapter;
    }
    
}
