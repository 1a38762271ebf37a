/*
 * Opens the detail screen for a tapped forum row on the personal home page, ignoring double clicks
 * and header or footer rows.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.account.TimeUtils;
import com.jalretix.ForumItemMode;

class PersonalHomeForumItemClickListener implements AdapterView.OnItemClickListener {

    final PersonalHomePageActivity activity;

    PersonalHomeForumItemClickListener(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!TimeUtils.isDoubleClick()) {
            // position includes the list header
            activity.selectedIndex = position - 1;
            // Header and footer rows have no item behind them.
            if (activity.selectedIndex < 0 || activity.selectedIndex >= activity.forumItems.size()) {
                // Example: position 0 gives index -1 and returns; with 5 items, position 6 gives
                // index 5 and also returns. selectedIndex is written before this check, so even a
                // header tap changes it.
                return;
            }
            ForumItemMode problem = activity.forumItems.get(activity.selectedIndex);
            Intent detail = new Intent(activity, ProblemDetail.class);
            detail.putExtra("problem", problem);
            // Request code 11 matches the one PersonalHomeItemOpenListener uses.
            activity.startActivityForResult(detail, 11);
        }
    }
}
