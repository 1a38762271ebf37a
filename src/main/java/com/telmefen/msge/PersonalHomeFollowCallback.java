/*
 * Handles the server reply to a follow or unfollow request on the personal home page. The followed
 * flag, fixed at construction, picks which messages, button drawable and relation value apply.
 * onSuccess casts the reply to a String and passes it on. Both the success and failure paths close
 * the loading dialog if it is showing.
 */
package com.telmefen.msge;

import com.database.ResolveBaseData;
import com.library.util.CustomToast;
import com.jalretix.ErrorHashMap;

import net.tsz.afinal.http.AjaxCallBack;

class PersonalHomeFollowCallback extends AjaxCallBack {

    final PersonalHomePageActivity activity;

    /**
     * True when this request adds a follow, false when it removes one.
     */
    private final boolean followed;

    PersonalHomeFollowCallback(PersonalHomePageActivity activity, boolean followed) {
        this.activity = activity;
        this.followed = followed;
    }

    public void onFollowSuccess(String result) {
        super.onSuccess(result);
        // loadDialog may be null, so it is checked before use.
        if (activity.loadDialog != null && activity.loadDialog.isShowing()) {
            activity.loadDialog.dismiss();
        }
        ResolveBaseData bean = new ResolveBaseData(result);
        // Only errCode 200 updates the page. Any other code shows the mapped error text and leaves
        // the button and relation as they were.
        if (bean.errCode == 200) {
            if (followed) {
                CustomToast.showToast(activity.getApplicationContext(), R.string.add_follow_success, 5000);
                activity.followButton.setBackground(activity.getResources().getDrawable(R.drawable.selector_btn_followed_two));
                // relation becomes "1" after a follow and "0" after an unfollow, kept as strings.
                activity.relation = "1";
            } else {
                CustomToast.showToast(activity.getApplicationContext(), R.string.cancel_follow_success, 5000);
                activity.followButton.setBackground(activity.getResources().getDrawable(R.drawable.selector_btn_follow));
                activity.relation = "0";
            }
        } else {
            CustomToast.showToast(activity, ErrorHashMap.getString(bean.errCode), 5000);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        if (activity.loadDialog != null && activity.loadDialog.isShowing()) {
            activity.loadDialog.dismiss();
        }
        // On failure the button and relation stay unchanged; only the toast depends on the
        // direction.
        if (followed) {
            CustomToast.showToast(activity.getApplicationContext(), R.string.add_follow_faild, 5000);
        } else {
            CustomToast.showToast(activity.getApplicationContext(), R.string.cancel_follow_faild, 5000);
        }
    }

    @Override
    public void onSuccess(Object t) {
        onFollowSuccess((String) t);
    }
}
