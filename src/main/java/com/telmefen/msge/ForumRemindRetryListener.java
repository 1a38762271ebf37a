/*
 * Reloads reminders from page 1, which the callback treats as a fresh load that clears the current
 * items.
 */
package com.telmefen.msge;

import android.view.View;

class ForumRemindRetryListener implements View.OnClickListener
{
    final ForumRemindActivity forumRemindActivity;
    
    ForumRemindRetryListener(ForumRemindActivity forumRemindActivity)
    {
        this.forumRemindActivity = forumRemindActivity;
    }

    @Override
    public void onClick(View v)
    {
        forumRemindActivity.loadRemind(1);
    }
}
