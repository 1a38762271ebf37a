/*
 * Drives an activity's title bar and progress bar from WebView loading events. Each progress
 * update shows a loading message and advances the bar. At 100 the bar is hidden and the title
 * saved by onReceivedTitle is shown, shortened if long. A title that arrives mid-load is kept in
 * activity.pageTitle, so the final progress update can show it again after later updates overwrite
 * the text.
 */
package com.telmefen.msge;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ADWebChromeClient extends WebChromeClient {
    final ADActivity activity;

    ADWebChromeClient( final ADActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged( final WebView view, final int newProgress ) {
        this.activity.titleView.setText( "页面加载中 ... " );
        this.activity.progressBar.setProgress( newProgress );
        if ( newProgress == 100 ) {
            if ( this.activity.pageTitle == null || this.activity.pageTitle.length() <= 0 ) {
                this.activity.titleView.setText( "小蓝浏览器" );
            } else if ( this.activity.pageTitle.length() > 9 ) {
                this.activity.titleView.setText( this.activity.pageTitle.substring( 0, 10 ) + "..." );
            } else {
                this.activity.titleView.setText( this.activity.pageTitle );
            }
            this.activity.progressBar.setVisibility( View.GONE );
        }
    }

    @Override
    public void onReceivedTitle( final WebView view, final String title ) {
        if ( title != null && title.length() > 0 ) {
            this.activity.pageTitle = title;
            this.activity.titleView.setText( title );
        }
    }
}
