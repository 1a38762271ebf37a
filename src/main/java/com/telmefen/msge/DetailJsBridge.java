package com.telmefen.msge;

/**
 * Object the page's script reaches as HTMLOUT; the page calls nothing on it.
 */
class DetailJsBridge {
	final DetailActivityNew activity;

	DetailJsBridge(DetailActivityNew activity) {
		this.activity = activity;
	}
}
