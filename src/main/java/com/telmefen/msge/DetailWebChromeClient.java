package com.telmefen.msge;

import android.webkit.WebChromeClient;

/**
 * Default chrome handling (title, progress, dialogs) for the article WebView.
 */
class DetailWebChromeClient extends WebChromeClient {
	/**
	 * No method is overridden, so WebChromeClient's defaults apply throughout.
	 */
	final DetailActivityNew activity;

	DetailWebChromeClient(DetailActivityNew activity) {
		this.activity = activity;
	}
}
