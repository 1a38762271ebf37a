/*
 * A TimerTask that, when run, asks the input method service to show the soft keyboard for the
 * activity's contentEditText.
 */
package com.telmefen.msge;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class BriefIntroKeyboardTask extends TimerTask {
    final BriefIntroductionEditActivity activity;

	BriefIntroKeyboardTask(BriefIntroductionEditActivity briefIntroductionEditActivity) {
        this.activity = briefIntroductionEditActivity;
    }

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) activity.contentEditText.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// Flag 0 requests the keyboard with neither SHOW_IMPLICIT nor SHOW_FORCED.
		imm.showSoftInput(activity.contentEditText, 0);
	}
}
