/*
 * Handles the result of a feedback submission; both paths dismiss the loading dialog first. Only
 * an errCode of 200 shows the success toast and finishes the activity. Any other code, or a failed
 * request, shows the error toast and leaves the activity open.
 */
package com.telmefen.msge;

import com.database.ResolveBaseData;
import com.library.util.CustomToast;

import net.tsz.afinal.http.AjaxCallBack;

class FeedBackCallback extends AjaxCallBack
{
    final FeedBackActivity feedBackActivity;
    
    FeedBackCallback(FeedBackActivity feedBackActivity)
    {
        this.feedBackActivity = feedBackActivity;
    }
    
    public void parseResponse(String response)
    {
        super.onSuccess(response);
        // The null and isShowing checks let this run whether the dialog was never created or is
        // already closed.
        if(null != feedBackActivity.loadDialog && feedBackActivity.loadDialog.isShowing()) feedBackActivity.loadDialog.dismiss();
        ResolveBaseData reData = new ResolveBaseData(response);
        if(reData.errCode == 200) {
            CustomToast.showToast(feedBackActivity.getApplicationContext(), R.string.feedback_ok, 5000);
            feedBackActivity.finish();
        }
        else CustomToast.showToast(feedBackActivity.getApplicationContext(), R.string.feedback_error, 5000);
    }
    
    @Override
    public void onFailure(Throwable t, int errorNo, String errorMsg)
    {
        super.onFailure(t, errorNo, errorMsg);
        if(null != feedBackActivity.loadDialog && feedBackActivity.loadDialog.isShowing()) feedBackActivity.loadDialog.dismiss();
        CustomToast.showToast(feedBackActivity.getApplicationContext(), R.string.feedback_error, 5000);
    }

    @Override
    public void onSuccess(Object t)
    {
        parseResponse((String)t);
    }
}
