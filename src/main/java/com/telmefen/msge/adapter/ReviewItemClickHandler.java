/*
 * Row click handler that drops clicks TimeUtils.isDoubleClick reports as repeats. Other clicks
 * pass the row position to the adapter's itemListener when one is set.
 */
package com.telmefen.msge.adapter;

import android.view.View;

import com.account.TimeUtils;

class ReviewItemClickHandler implements View.OnClickListener {
    private final int position;
    final ReviewAdapter owner;

    ReviewItemClickHandler(ReviewAdapter reviewAdapter, int position) {
        owner = reviewAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!TimeUtils.isDoubleClick()) {
            if (owner.itemListener != null) {
                owner.itemListener.onItemClick(position);
            }
        }
    }
}
