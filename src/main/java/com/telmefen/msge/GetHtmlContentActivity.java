/*
 * Loads server_url + "site/article.html" into a WebView with JavaScript and zoom enabled.
 * HtmlContentJsBridge is exposed to page scripts as "HTMLOUT", and page events go to
 * HtmlContentWebViewClient.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class GetHtmlContentActivity extends Activity {

	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		HtmlContentJsBridge jsBridge=new HtmlContentJsBridge(this);
		webView = (WebView) findViewById(R.id.web);
		WebSettings settings = webView.getSettings();
		// 设置webview可以访问javascript
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(true);
		// 添加JavaScript接口
		webView.addJavascriptInterface(jsBridge, "HTMLOUT");
		webView.setWebViewClient(new HtmlContentWebViewClient(this));
		webView.loadUrl(getString(R.string.server_url) + "site/article.html");
	}

}
