/*
 * Receives the server reply to a report sent from AddReportUserActivity. Every outcome first
 * dismisses the activity's loading dialog if it is showing. A parsed reply then either closes the
 * screen or shows its error, and a network failure shows a generic feedback error.
 */
package com.telmefen.msge;

import com.database.ResolveBaseData;
import com.library.util.CustomToast;
import com.jalretix.ErrorHashMap;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Report result. On errCode 200 the activity closes; any other code shows that code's message.
 */
class AddReportUserCallBack extends AjaxCallBack {
    final AddReportUserActivity activity;

    AddReportUserCallBack(AddReportUserActivity activity) {
        this.activity = activity;
    }

    public void handleFeedbackResult(String result) {
        super.onSuccess(result);
        // loadDialog may be null, so it is checked before isShowing is called.
        if (activity.loadDialog != null && activity.loadDialog.isShowing())
            activity.loadDialog.dismiss();
        ResolveBaseData resolve = new ResolveBaseData(result);
        if (resolve.errCode == 200) {
            CustomToast.showToast(activity.getApplicationContext(), R.string.feedback_ok, 5000);
            activity.finish();
        } else {
            CustomToast.showToast(activity, ErrorHashMap.getString(resolve.errCode), 5000);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        if (activity.loadDialog != null && activity.loadDialog.isShowing()) {
            activity.loadDialog.dismiss();
        }
        CustomToast.showToast(activity.getApplicationContext(), R.string.feedback_error, 5000);
    }

    @Override
    public void onSuccess(Object t) {
        // onSuccess passes the raw result to handleFeedbackResult, which expects a String body.
        handleFeedbackResult((String) t);
    }
}
