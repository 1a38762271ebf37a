/*
 * Closes the dialog it is attached to and does nothing else, leaving the favorites unchanged.
 */
package com.telmefen.msge;

import android.content.DialogInterface;

class FavDismissListener implements DialogInterface.OnClickListener
{
    final FavActivity favActivity;
    
    FavDismissListener(FavActivity favActivity)
    {
        this.favActivity = favActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
