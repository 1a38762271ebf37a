/*
 * Sends the feedback text. Quick repeated taps are ignored, and empty text only shows a prompt
 * toast. Otherwise the loading dialog is shown with the sending message before submitFeedback is
 * called.
 */
package com.telmefen.msge;

import android.text.TextUtils;
import android.view.View;

import com.library.util.CustomToast;
import com.account.TimeUtils;

class FeedBackSubmitListener implements View.OnClickListener
{
    final FeedBackActivity feedBackActivity;
    
    FeedBackSubmitListener(FeedBackActivity feedBackActivity)
    {
        this.feedBackActivity = feedBackActivity;
    }

    @Override
    public void onClick(View v)
    {
        if (!TimeUtils.isDoubleClick())
        {
            String feedbackMsg = feedBackActivity.feedbackEdit.getText().toString();
            if (!TextUtils.isEmpty(feedbackMsg))
            {
                if(null != feedBackActivity.loadDialog && !feedBackActivity.loadDialog.isShowing())
                {
                    feedBackActivity.loadDialog.setMessage(feedBackActivity.getString(R.string.release_ing));
                    feedBackActivity.loadDialog.show();
                }

                // A return of 1 closes the dialog at once and shows the network error toast; any
                // other value leaves the dialog showing for the response handler to dismiss.
                if(feedBackActivity.submitFeedback(feedbackMsg) == 1)
                {
                    if(null != feedBackActivity.loadDialog && feedBackActivity.loadDialog.isShowing()) feedBackActivity.loadDialog.dismiss();
                    CustomToast.showToast(feedBackActivity, R.string.network_err, 5000);
                }
            }
            else CustomToast.showToast(feedBackActivity, R.string.feedback_text_isnull_label, 5000);
        }
    }
}
