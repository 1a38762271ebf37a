package com.telmefen.msge;

import android.webkit.WebViewClient;

/**
 * Keeps the pages and the links they open inside the screen's WebView.
 */
class HyperLinkWebViewClient extends WebViewClient {
	final HyperLinkActivity activity;

	HyperLinkWebViewClient(HyperLinkActivity activity) {
		this.activity = activity;
	}
}
