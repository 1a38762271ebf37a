package com.telmefen.msge;

import android.webkit.WebViewClient;

/**
 * Keeps the pages and the links they open inside the screen's WebView.
 */
class HtmlContentWebViewClient extends WebViewClient {
	final GetHtmlContentActivity activity;

	HtmlContentWebViewClient(GetHtmlContentActivity activity) {
		this.activity = activity;
	}
}
