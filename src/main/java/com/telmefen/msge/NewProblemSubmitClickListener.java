/*
 * Validates and submits a new problem. Double clicks are ignored, and blank text shows an
 * empty-input toast. Otherwise publish gets the trimmed text with an anonymity flag.
 */
package com.telmefen.msge;

import android.text.TextUtils;
import android.view.View;

import com.account.TimeUtils;
import com.library.util.CustomToast;

class NewProblemSubmitClickListener implements View.OnClickListener {

    final NewProblemActivity activity;

    NewProblemSubmitClickListener(NewProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TimeUtils.isDoubleClick()) {
            // Because the text is trimmed, text made only of spaces counts as empty.
            String content = activity.contentEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                CustomToast.showToast(activity, R.string.input_is_empty, 5000);
            } else {
                // The anonymous field maps to 1, otherwise to 0.
                if (activity.anonymous) {
                    activity.publish(content, 1);
                } else {
                    activity.publish(content, 0);
                }
            }
        }
    }
}
