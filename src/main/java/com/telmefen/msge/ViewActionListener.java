package com.telmefen.msge;

import android.content.Intent;
import android.net.Uri;

import com.telmefen.msge.view.OnCopyClickListener;

/**
 * "Open in browser" in the web menu: hands the banner URL to another browser.
 */
class ViewActionListener implements OnCopyClickListener {
	final ADActivity activity;

	ViewActionListener(ADActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick() {
		// A null or empty bannerUrl does nothing, so ACTION_VIEW is never started without a URL.
		if (activity.bannerUrl != null && activity.bannerUrl.length() > 0) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.bannerUrl)));
		}
	}
}
