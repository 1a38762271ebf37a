package com.telmefen.msge;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class AdWebViewClient extends WebViewClient {
    final ADActivity activity;

    AdWebViewClient(ADActivity adactivity) {
        super();
        activity = adactivity;
    }

    @Override
    public void doUpdateVisitedHistory(WebView webview, String s, boolean flag) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
        paramWebView.loadUrl(paramString + "&noshowbackbar=1");
        return true;
    }

    @Override
    public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {

    }

    @Override
    public void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sorry_ad) + paramString1, Toast.LENGTH_SHORT).show();
    }
}
