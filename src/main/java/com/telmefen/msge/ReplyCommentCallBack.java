/*
 * Handles the reply to submitting an article comment. The send button is enabled again in every
 * outcome. Success clears the input and finishes with RESULT_OK, and failure shows a toast.
 */
package com.telmefen.msge;

import android.app.Activity;

import com.database.ResolveBaseData;
import com.library.util.CustomToast;
import com.jalretix.ErrorHashMap;

import net.tsz.afinal.http.AjaxCallBack;

class ReplyCommentCallBack extends AjaxCallBack {
    final ReplyArticleCommentActivity activity;

    ReplyCommentCallBack(ReplyArticleCommentActivity activity) {
        this.activity = activity;
    }

    public void handleCommentResult(String result) {
        super.onSuccess(result);
        // rightText is enabled again first, so the user can resend after an error.
        activity.rightText.setEnabled(true);
        ResolveBaseData resolve = new ResolveBaseData(result);
        if (resolve.mStatus) {
            CustomToast.showToast(activity, R.string.comment_submit_succeed, 5000);
            activity.inputEdit.setText("");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // A false status maps errCode to its message, while onFailure uses a fixed failure
            // text.
            CustomToast.showToast(activity, ErrorHashMap.getString(resolve.errCode), 5000);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        activity.rightText.setEnabled(true);
        CustomToast.showToast(activity, R.string.comment_submit_faild, 5000);
    }

    @Override
    public void onSuccess(Object t) {
        handleCommentResult((String) t);
    }
}
