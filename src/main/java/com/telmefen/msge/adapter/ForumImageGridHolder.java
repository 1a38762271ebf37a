/*
 * Holds one grid cell's image view plus the item count it was built for.
 */
package com.telmefen.msge.adapter;

import android.widget.ImageView;

class ForumImageGridHolder {

    final ForumImageGridAdapter adapter;
    /**
     * Item count of the grid when this cell was created; ForumImageGridAdapter rebuilds the cell
     * if the count differs.
     */
    int itemCount;	
    ImageView image;

    ForumImageGridHolder(ForumImageGridAdapter adapter) {
        this.adapter = adapter;
    }
    
}
