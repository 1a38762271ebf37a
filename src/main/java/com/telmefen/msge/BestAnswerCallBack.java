/*
 * Handles the reply to a best-answer choice on ProblemDetail. ResponseCallback parses the result
 * and sets success, after which a toast confirms the choice and page 1 of the reviews is reloaded.
 */
package com.telmefen.msge;

import android.content.Context;
import android.view.View;

import com.account.ResponseCallback;
import com.library.util.CustomToast;

class BestAnswerCallBack extends ResponseCallback {
    final ProblemDetail detail;

    BestAnswerCallBack(ProblemDetail detail, Context context) {
        super(context);
        this.detail = detail;
    }

    @Override
    public void parseResponse(String result) {
        super.parseResponse(result);
        if (success) {
            CustomToast.showToast(detail, R.string.select_bestanswer_ok, 5000);
            detail.loadLayout.showLoading();
            // The loading layout is hidden straight away only when loadReviews returns 1.
            if (detail.loadReviews(1) == 1)
                detail.loadLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
    }
}
