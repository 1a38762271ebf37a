/*
 * Dialog button listener on the personal home page that only dismisses the dialog, leaving follow
 * state and the page untouched.
 */
package com.telmefen.msge;

import android.content.DialogInterface;

class PersonalHomeDismissListener implements DialogInterface.OnClickListener {

    final PersonalHomePageActivity activity;

    PersonalHomeDismissListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
