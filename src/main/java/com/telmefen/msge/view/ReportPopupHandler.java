/*
 * Handler that dismisses its ReportPopupWindow on any message, whatever the message holds.
 */
package com.telmefen.msge.view;

import android.os.Handler;
import android.os.Message;

class ReportPopupHandler extends Handler {
	ReportPopupHandler(ReportPopupWindow reportWindow) {
		super();
		this.reportWindow = reportWindow;
	}

	final ReportPopupWindow reportWindow;

	@Override
	public void handleMessage(Message msg) {
		reportWindow.dismiss();
	}
}
