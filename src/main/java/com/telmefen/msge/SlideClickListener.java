/*
 * Handles a tap on the banner slide at this position, ignoring slides whose tid is null, empty or
 * "0". It gives the detail manager the tids from this slide to the last. It then opens ADActivity
 * with the slide's link_url when one is set, and otherwise DetailActivity for the tid.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class SlideClickListener implements View.OnClickListener {
    final HomeSlideAdapter adapter;
    private final int position;

    SlideClickListener(HomeSlideAdapter homeSlideAdapter, int position) {
        adapter = homeSlideAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String tid = adapter.owner.slideList.get(position).tid;
        if (tid == null || tid.length() <= 0 || tid.equals("0"))
            return;
        ArrayList<String> nextTids = new ArrayList<String>();
        // For example, tapping the slide at index 1 of 4 sets the tids at indexes 1, 2 and 3.
        for (int i = position; i < adapter.owner.slideList.size(); i++)
            nextTids.add(adapter.owner.slideList.get(i).tid);
        adapter.owner.detailManager.setNextTidArray(nextTids);
        String link_url = adapter.owner.slideList.get(position).link_url;
        // A non-empty link takes priority over the article, even though the tid has already passed
        // the check above.
        if (link_url != null && link_url.length() > 0) {
            Intent intent = new Intent();
            intent.putExtra("banner_url", link_url);
            intent.setClass(adapter.owner.activity,
                    ADActivity.class);
            adapter.owner.startActivity(intent);
        } else {
            String detailTid = adapter.owner.slideList.get(position).tid;
            if (detailTid != null && detailTid.length() > 0)
                HomeFragment.startDetail(adapter.owner, detailTid);
        }
    }
}
