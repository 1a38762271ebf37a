/*
 * Keeps an ad page's navigation inside its own WebView. Each link the page follows is reloaded in
 * the same view with a flag added to its URL, and a failed load is reported as a short toast.
 */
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
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The flag is joined with '&', so "a?id=3" becomes "a?id=3&noshowbackbar=1". Returning
        // true tells the WebView that this client has handled the load.
        view.loadUrl(url + "&noshowbackbar=1");
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sorry_ad) + description, Toast.LENGTH_SHORT).show();
    }
}
