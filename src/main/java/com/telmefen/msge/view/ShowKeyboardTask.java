/*
 * TimerTask that asks the input method service to show the soft keyboard for a NicknamePopup's
 * nickname field. It runs on the Timer thread it is scheduled on and reads nicknameEdit only when
 * it fires.
 */
package com.telmefen.msge.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {

	ShowKeyboardTask(NicknamePopup nicknamePop) {
		super();
		this.nicknamePop=nicknamePop;
	}

	final NicknamePopup nicknamePop;
	@Override
	public void run() {
		InputMethodManager inputMethodManager = (InputMethodManager) nicknamePop.nicknameEdit.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flags 0 requests a plain show, with no implicit or forced flag.
		inputMethodManager.showSoftInput(nicknamePop.nicknameEdit, 0);
	}

}
