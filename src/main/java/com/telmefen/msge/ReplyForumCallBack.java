/*
 * Handles the reply to a forum post sent from ReplyForumActivity. The loading dialog closes on
 * every outcome. Once ResponseCallback reports success, a message chosen by replyFlag is shown and
 * the activity finishes with RESULT_OK.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.content.Context;

import com.account.ResponseCallback;
import com.library.util.CustomToast;

class ReplyForumCallBack extends ResponseCallback {
    final ReplyForumActivity activity;

    ReplyForumCallBack(ReplyForumActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void parseResponse(String result) {
        super.parseResponse(result);
        // loadDialog is used without a null check, so the activity must create it before sending.
        if (activity.loadDialog.isShowing())
            activity.loadDialog.dismiss();
        if (success) {
            // replyFlag indexes successMessages, so it must lie within that array's bounds.
            CustomToast.showToast(activity, ReplyForumActivity.successMessages[activity.replyFlag], 5000);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        if (activity.loadDialog.isShowing())
            activity.loadDialog.dismiss();
    }
}
