/*
 * Watches page loads in the authorization web view. A redirect that carries an authorization code
 * is sent to ApiClient for an access token, and any other address is loaded in the same view.
 */
package com.telmefen.msge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telmefen.msge.api.ApiClient;

class SinaAuthWebViewClient extends WebViewClient {
    final SinaAuthActivity activity;

    SinaAuthWebViewClient(SinaAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The dialog shows for every load but is closed again below when the address is loaded
        // normally.
        if (activity.loadDialog != null && !activity.loadDialog.isShowing() && !activity.isFinishing())
            activity.loadDialog.show();
        // the redirect back carries the authorization code
        if (url.contains("http://www.sharesdk.cn") && url.contains("code=")) {
            String[] urls = url.split("code=");
            // urls[1] is the text after the first code=; for example, a URL ending in ?code=abc
            // yields abc.
            if (urls.length >= 2) {
                ApiClient.getWeiboAccessToken(urls[1], new SinaAuthCallBack(this));
                return true;
            }
        }
        if (activity.loadDialog != null && activity.loadDialog.isShowing())
            activity.loadDialog.dismiss();
        view.loadUrl(url);
        return true;
    }
}
