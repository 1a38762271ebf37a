/*
 * Handles the start image reply: on a good status the image address is saved to UserPrefs and
 * loaded into showView's image with the activity's imageLoader and displayOptions; a bad status
 * changes nothing.
 */
package com.telmefen.msge;

import com.account.UserPrefs;
import com.database.StartImgResolve;

import net.tsz.afinal.http.AjaxCallBack;

class StartImgCallBack extends AjaxCallBack {
	final StartActivity activity;

	StartImgCallBack(StartActivity activity) {
		this.activity = activity;
	}

	public void handleStartImg(final String str) {
		super.onSuccess(str);
		StartImgResolve resolve = new StartImgResolve(str);
		if (resolve.mStatus) {
			UserPrefs.getInstance(activity).saveStartImage(resolve.img);
			activity.imageLoader.displayImage(resolve.img, activity.showView.getImage(),
					activity.displayOptions);
		}
	}

	@Override
	public void onSuccess(Object t) {
		handleStartImg((String) t);
	}
}
