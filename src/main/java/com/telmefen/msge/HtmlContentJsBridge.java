package com.telmefen.msge;

/**
 * Object the page's script reaches as HTMLOUT; the page calls nothing on it.
 */
class HtmlContentJsBridge {
	final GetHtmlContentActivity activity;

	HtmlContentJsBridge(GetHtmlContentActivity activity) {
		this.activity = activity;
	}
}
