package com.telmefen.msge;

import android.app.Activity;

import com.database.ResolveBaseData;
import com.library.util.CustomToast;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Handles the server reply for publishing a new question.
 */
class NewProblemPublishCallback extends AjaxCallBack {

    final NewProblemActivity activity;

    NewProblemPublishCallback(NewProblemActivity activity) {
        this.activity = activity;
    }

    /**
     * Re-enables submit and closes the progress dialog, then returns RESULT_OK and closes the
     * screen. A reply whose status is not success goes the failure way and keeps the screen open.
     */
    public void onPublishSuccess(String result) {
        super.onSuccess(result);
        if (!new ResolveBaseData(result).mStatus) {
            onFailure(null, 0, result);
            return;
        }
        activity.publishText.setEnabled(true);
        if (activity.loadDialog.isShowing()) {
            activity.loadDialog.dismiss();
        }
        CustomToast.showToast(activity, "发布成功", 5000);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(Throwable t, int strMsg, String msg) {
        super.onFailure(t, strMsg, msg);
        activity.publishText.setEnabled(true);
        if (activity.loadDialog.isShowing()) {
            activity.loadDialog.dismiss();
        }
        CustomToast.showToast(activity, "发布失败！", 5000);
    }

    @Override
    public void onSuccess(Object t) {
        // The response is cast to String; any other type throws ClassCastException.
        onPublishSuccess((String) t);
    }
}
