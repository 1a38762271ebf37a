/*
 * Handles taps on the new-problem image grid: only the entry whose file is "add" opens the
 * image-select popup, and taps on picked photos do nothing.
 */
package com.telmefen.msge;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.jalretix.UpLoadImgMode;

class NewProblemImageClickListener implements AdapterView.OnItemClickListener {

    final NewProblemActivity activity;

    NewProblemImageClickListener(NewProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position indexes the upload manager's list directly, so the grid and that list must
        // stay in the same order.
        if (activity.uploadManager.getListData().get(position).getFile().equals("add")) {
            // The keyboard is hidden before the popup is shown.
            activity.hideKeyboard();
            // The popup is anchored to the screen's root layout at the bottom centre.
            activity.imageSelectPanel.showAtLocation((View) activity.findViewById(R.id.new_problem_ly),
                    Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
            activity.imageSelectPanel.setOutsideTouchable(false);
        }
    }
}
