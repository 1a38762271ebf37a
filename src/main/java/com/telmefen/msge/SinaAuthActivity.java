/*
 * Shows an OAuth authorize page in a full-screen WebView. All WebView cookies are cleared before
 * the page loads and again when the screen is destroyed, so each visit starts with no stored
 * session. The request URL is the server_url resource, then "oauth2/authorize", then the query
 * built by AjaxParams. SinaAuthWebViewClient handles the page's navigation.
 */
package com.telmefen.msge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.library.view.LoadDialog;

import net.tsz.afinal.http.AjaxParams;

public class SinaAuthActivity extends BaseActivity {
	private WebView webView;
	LoadDialog loadDialog;
	private boolean firstLoad = true;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		setResult(RESULT_OK);
		finish();
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Cookie removal runs before super.onCreate and before any page load, so the authorize
		// page never sees cookies left from an earlier session.
		CookieSyncManager.createInstance(SinaAuthActivity.this);
		CookieSyncManager.getInstance().startSync();
		CookieManager.getInstance().removeAllCookie();
		super.onCreate(savedInstanceState);
		loadDialog = new LoadDialog(this, R.style.Theme_Dialog);
		loadDialog.setMessage(getString(R.string.loading_tv));
		AjaxParams params = new AjaxParams();
		params.put("display", "mobile");
		params.put("client_id", "YOUR_WEIBO_APP_KEY");
		params.put("redirect_uri", "http://www.sharesdk.cn");
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		webView = new WebView(this);
		webView.loadUrl(getString(R.string.server_url).concat("oauth2/authorize").concat("?").concat(params.toString()));
		webView.setWebViewClient(new SinaAuthWebViewClient(this));
		WebSettings webSettings = webView.getSettings();
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		setContentWithView(webView, layoutParams);
		titleView.setText(R.string.auth_label);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadDialog != null && loadDialog.isShowing()) {
			loadDialog.dismiss();
		}
		CookieSyncManager.createInstance(SinaAuthActivity.this);
		CookieSyncManager.getInstance().startSync();
		CookieManager.getInstance().removeAllCookie();
		webView.clearHistory();
		webView.clearFormData();
		webView.clearView();
		webView.clearCache(true);
	}

}
