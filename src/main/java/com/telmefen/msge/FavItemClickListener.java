/*
 * Opens the tapped favorite in DetailActivity with its tid, after first calling setNextTids with
 * the same position. Taps that TimeUtils.isDoubleClick reports as a quick repeat are ignored.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.account.TimeUtils;
import com.jalretix.WebSummaryMode;

class FavItemClickListener implements AdapterView.OnItemClickListener
{
    final FavActivity favActivity;
    
    FavItemClickListener(FavActivity favActivity)
    {
        this.favActivity = favActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (!TimeUtils.isDoubleClick())
        {
            favActivity.setNextTids(position);
            Intent intent = new Intent(favActivity, DetailActivity.class);
            intent.putExtra("tid", favActivity.summaries.get(position).tid);
            favActivity.startActivity(intent);
        }
    }
}
