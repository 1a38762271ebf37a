/*
 * Confirms removal of a favorite. If the stored position still indexes summaries, that entry's tid
 * and the position go to cancelFavorite. The dialog is dismissed in every case.
 */
package com.telmefen.msge;

import android.content.DialogInterface;

import com.jalretix.WebSummaryMode;

class FavDeleteConfirmListener implements DialogInterface.OnClickListener
{
    final FavActivity favActivity;
    private final int position;
    
    FavDeleteConfirmListener(FavActivity favActivity, int position)
    {
        this.favActivity = favActivity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if(favActivity.summaries.size() > position)
        {
            favActivity.cancelFavorite(favActivity.summaries.get(position).tid, position);
        }
        dialog.dismiss();
    }
}
