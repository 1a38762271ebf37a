/*
 * A long press on a favorite asks FavActivity to confirm cancelling it, and returning true
 * consumes the press.
 */
package com.telmefen.msge;

import android.view.View;
import android.widget.AdapterView;

class FavItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final FavActivity favActivity;
    
    FavItemLongClickListener(FavActivity favActivity)
    {
        this.favActivity = favActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        favActivity.confirmCancel(position);
        return true;
    }
}
