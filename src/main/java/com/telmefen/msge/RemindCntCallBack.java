/*
 * Handles the reminder-count reply for MainActivity. On a successful parse it stores the mode,
 * shows its unread count and parses cnt into selectedTab. When that value is positive and the
 * centre fragment exists, it also pushes the mode to that fragment.
 */
package com.telmefen.msge;

import com.database.RemindCntResolve;

import net.tsz.afinal.http.AjaxCallBack;

class RemindCntCallBack extends AjaxCallBack {
    final MainActivity activity;

    RemindCntCallBack(MainActivity activity) {
        this.activity = activity;
    }

    public void handleRemindResponse(String response) {
        super.onSuccess(response);
        RemindCntResolve resolve = new RemindCntResolve(response);
        if (resolve.mStatus) {
            try {
                this.activity.remindMode = resolve.user;
                this.activity.showUnreadCount(this.activity.remindMode);
                // A cnt that is not an integer throws here after showUnreadCount has already run,
                // so the fragment update is skipped.
                this.activity.selectedTab = Integer.parseInt(this.activity.remindMode.cnt);
                if (this.activity.selectedTab > 0 && this.activity.myCenterFragment != null) {
                    this.activity.myCenterFragment.updateRemindCount(this.activity.remindMode);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(Throwable error, int errorNo, String message) {
        super.onFailure(error, errorNo, message);
    }

    @Override
    public void onSuccess(Object result) {
        this.handleRemindResponse((String)result);
    }
}
