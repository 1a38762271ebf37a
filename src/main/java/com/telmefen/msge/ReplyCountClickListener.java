/*
 * Opens ProblemDetail's reply editor on tap, skipping repeat taps and users that checkLogin
 * rejects.
 */
package com.telmefen.msge;

import android.view.View;

import com.account.TimeUtils;

class ReplyCountClickListener implements View.OnClickListener {
    final ProblemDetail detail;

    ReplyCountClickListener(ProblemDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        if (!TimeUtils.isDoubleClick())
            if (detail.checkLogin())
                detail.openPostReply();
    }
}
