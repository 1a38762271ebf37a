/*
 * Keeps the search screen's buttons in step with the input. Non-empty text shows the clear button
 * and labels the action button search; empty text hides the clear button and relabels it cancel.
 */
package com.telmefen.msge;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final HomePageSearchActivity activity;

    SearchTextWatcher(HomePageSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checked on every change, so deleting the last character switches the buttons back
        // immediately.
        if (s != null && s.length() > 0) {
            activity.clearBtn.setVisibility(View.VISIBLE);
            activity.searchBtn.setText(activity.getResources().getString(R.string.search));
        } else {
            activity.clearBtn.setVisibility(View.GONE);
            activity.searchBtn.setText(activity.getResources().getString(R.string.cancel));
        }
    }
}
