/*
 * Finishes a share once the cover bitmap has arrived: it closes the loading dialog opened by
 * ShareItemListener, then shares the detail's summary, title and a link built from its tid on the
 * chosen platform, with the bitmap attached.
 */
package com.telmefen.msge;

import android.graphics.Bitmap;

import com.library.image.ImageCallBack;
import com.library.util.ShareListener;
import com.library.util.ShareUtil;

class ShareImageCallBack extends ImageCallBack {
    final ShareItemListener outerListener;
    private final String platform;

    ShareImageCallBack( final ShareItemListener outerListener, final String platform ) {
        this.outerListener = outerListener;
        this.platform = platform;
    }

    @Override
    public void getBitMap( final Bitmap bitmap ) {
        super.getBitMap( bitmap );
        if ( this.outerListener.activity.loadDialog.isShowing() ) {
            this.outerListener.activity.loadDialog.dismiss();
        }
        // The link has the same format as the one built on ShareItemListener's no-cover path.
        ShareUtil.share( this.outerListener.activity.detail.summary, this.outerListener.activity.detail.title, "http://share.example/index.php?m=mobile&c=index&a=content&aid=" + this.outerListener.activity.detail.tid, bitmap, this.platform, this.outerListener.activity, new ShareListener( this.outerListener.activity, bitmap ) );
    }
}
