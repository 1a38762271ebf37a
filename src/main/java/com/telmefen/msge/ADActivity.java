/*
 * Shows the page given by the "banner_url" extra in a JavaScript-enabled WebView with back,
 * forward and refresh buttons plus a menu button. onCreate sets the BaseActivity layout, then
 * initViews creates the views and the AdInteractionView helper, bindListeners attaches click,
 * chrome and helper listeners to them, and only then is the URL loaded and AdWebViewClient
 * installed. bindListeners must follow initViews because it uses the objects created there.
 */
package com.telmefen.msge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.telmefen.msge.view.AdInteractionView;

public class ADActivity extends BaseActivity implements View.OnClickListener {
	private WebView webView;
	AdInteractionView adHelper;
	private ImageView backButton;
	private ImageView preButton;
	private ImageView refreshButton;

	/**
	 * The annotation silences the lint warning for the setJavaScriptEnabled call below.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		// leftButton and rightButton come from BaseActivity and exist only after
		// setBaseContentLayout, which onCreate calls first.
		rightButton.setVisibility(View.VISIBLE);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setImageResource(R.drawable.selector_btn_back);
		rightButton.setImageResource(R.drawable.selector_btn_webview_menu);

		progressBar = (ProgressBar) findViewById(R.id.wonderfulactivity_tv_progress);
		webView = (WebView) findViewById(R.id.web_view);

		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setJavaScriptEnabled(true);
		backButton = (ImageView) findViewById(R.id.back_left_btn);
		preButton = (ImageView) findViewById(R.id.pre_btn);
		refreshButton = (ImageView) findViewById(R.id.refresh_btn);
		adHelper = new AdInteractionView(this);
	}

	private void bindListeners() {
		preButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		webView.setWebChromeClient(new ADWebChromeClient(this));
		rightButton.setOnClickListener(new WebViewPopupClickListener(this));
		adHelper.setCopyLinkListener(new ClipboardCopyListener(this));
		adHelper.setOtherBrowserListener(new ViewActionListener(this));
	}

	@Override
	public void onClick(View v) {
		// Back and forward act only when the WebView history allows; otherwise the tap does
		// nothing.
		switch (v.getId()) {
		case R.id.back_left_btn:
			if (webView.canGoBack()) {
				webView.goBack();
			}
			break;
		case R.id.pre_btn:
			if (webView.canGoForward()) {
				webView.goForward();
			}
			break;
		case R.id.refresh_btn:
			webView.reload();

		default:
			break;
		}
	}

	String pageTitle;
	ProgressBar progressBar;
	String bannerUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBaseContentLayout(R.layout.ad_layout);
		Intent intent = getIntent();
		pageTitle = intent.getStringExtra("page-title");
		initViews();
		bindListeners();
		intent = getIntent();
		bannerUrl = intent.getStringExtra("banner_url");
		webView.loadUrl(bannerUrl);
		webView.setWebViewClient(new AdWebViewClient(this));

	}

}
