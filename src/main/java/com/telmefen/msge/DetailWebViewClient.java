package com.telmefen.msge;

import android.webkit.WebViewClient;

/**
 * Keeps the pages and the links they open inside the screen's WebView.
 */
class DetailWebViewClient extends WebViewClient {
	/**
	 * No method is overridden; every event gets WebViewClient's default handling.
	 */
	final DetailActivityNew activity;

	DetailWebViewClient(DetailActivityNew activity) {
		this.activity = activity;
	}
}
