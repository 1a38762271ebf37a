/*
 * Opens the detail screen for a forum item picked through the adapter's item listener. It records
 * the position in selectedIndex and uses request code 11.
 */
package com.telmefen.msge;

import android.content.Intent;

import com.telmefen.msge.adapter.ForumItemListener;
import com.jalretix.ForumItemMode;

class PersonalHomeItemOpenListener implements ForumItemListener {

    final PersonalHomePageActivity activity;

    PersonalHomeItemOpenListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemAction(int position, ForumItemMode item) {
        // The position is used as it is, without the header offset that the list click listener
        // subtracts.
        activity.selectedIndex = position;
        Intent detail = new Intent(activity, ProblemDetail.class);
        detail.putExtra("problem", item);
        activity.startActivityForResult(detail, 11);
        return false;
    }
}
