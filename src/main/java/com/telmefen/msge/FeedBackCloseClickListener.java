/*
 * Closes the feedback screen through finishWithAnimation(true) when the attached view is clicked.
 */
package com.telmefen.msge;

import android.view.View;

class FeedBackCloseClickListener implements View.OnClickListener
{
    final FeedBackActivity feedBackActivity;
    
    FeedBackCloseClickListener(FeedBackActivity feedBackActivity)
    {
        this.feedBackActivity = feedBackActivity;
    }

    @Override
    public void onClick(View v)
    {
        feedBackActivity.finishWithAnimation(true);
    }
}
