/*
 * Opens the URL passed in the "hyperlink_url" extra in a WebView with JavaScript on and file and
 * content access off. Page events go to HyperLinkWebViewClient.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

import java.lang.reflect.Method;

public class HyperLinkActivity extends Activity{

	private WebView webView;
	private String url;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hyperlink_layout);
		webView=(WebView) findViewById(R.id.hyperlink_webview);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(false);
		// setAllowContentAccess only exists from API 11, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.getSettings().setAllowContentAccess(false);
		}
		url=getIntent().getStringExtra("hyperlink_url");
		webView.loadUrl(url);		
		webView.setWebViewClient(new HyperLinkWebViewClient(this));
	}
	
	// 获取webview原生的缩放控件
		public void setZoomControlHide(View webView) {
			try {
				Class classType = Class.forName("android.webkit.WebView");
				Method m = classType.getMethod("getZoomButtonsController");
				ZoomButtonsController zoomButtonsController = (ZoomButtonsController) m
						.invoke(webView);
				zoomButtonsController.getZoomControls().setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
}
