/*
 * Confirm button of a dialog on the personal home page: it calls followUser(false) and then closes
 * the dialog.
 */
package com.telmefen.msge;

import android.content.DialogInterface;

class PersonalHomeConfirmListener implements DialogInterface.OnClickListener {

    final PersonalHomePageActivity activity;

    PersonalHomeConfirmListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.followUser(false);
        dialog.dismiss();
    }
}
