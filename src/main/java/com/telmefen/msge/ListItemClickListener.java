package com.telmefen.msge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.account.TimeUtils;

/**
 * Opens DetailActivity for the tapped article after giving the detail manager the tids from that
 * article to the end of the list. Repeat taps that TimeUtils.isDoubleClick flags are ignored.
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment owner;

    ListItemClickListener(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (TimeUtils.isDoubleClick())
            return;
        // The list has one header view, so shift back by one
        int index = position - 1;
        // For example, a tap on list position 3 is dataList index 2, so the tids from index 2
        // onward are set.
        HomeFragment.setNextTids(owner, index);
        Intent intent = new Intent(owner.activity,
                DetailActivity.class);
        intent.putExtra("tid", owner.dataList.get(index).tid);
        owner.startActivity(intent);
    }
}
