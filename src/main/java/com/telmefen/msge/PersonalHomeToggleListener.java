/*
 * Toggle listener for the personal home page whose onToggle does nothing, so switching the toggle
 * changes no state here.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnToggleListener;

class PersonalHomeToggleListener implements OnToggleListener {

    final PersonalHomePageActivity activity;

    PersonalHomeToggleListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean on) {
    }
}
