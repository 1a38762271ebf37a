/*
 * Handles a platform chosen in the share popup for the current detail, closing the popup first.
 * With no cover, the share starts at once without an image. Otherwise the cover is downloaded,
 * with the screen width and height as its rect, and ShareImageCallBack completes the share.
 * favListener does nothing.
 */
package com.telmefen.msge;

import android.text.TextUtils;

import com.library.image.DownImageUtil;
import com.library.image.ImageInfo;
import com.library.util.ShareListener;
import com.library.util.ShareUtil;
import com.library.view.SharePopupView;

class ShareItemListener implements SharePopupView.OnShareItemClickListener {
    final DetailActivity activity;

    ShareItemListener( final DetailActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void favListener() {}

    @Override
    public void itemListener( final String platform ) {
        if ( this.activity.sharePopup != null && this.activity.sharePopup.isShowing() ) {
            this.activity.sharePopup.dismiss();
        }
        if ( this.activity.detail.cover == null || TextUtils.isEmpty( this.activity.detail.cover ) ) {
            ShareUtil.share( this.activity.detail.summary, this.activity.detail.title, "http://share.example/index.php?m=mobile&c=index&a=content&aid=" + this.activity.detail.tid, null, platform, this.activity, new ShareListener( this.activity, null ) );
        } else {
            final ImageInfo imgInfo = new ImageInfo();
            imgInfo.setRect( MyApplication.screenWidth, MyApplication.screenHeight );
            DownImageUtil.getInstance().getBitmap( this.activity.detail.cover, new ShareImageCallBack( this, platform ), imgInfo, this.activity );
            // The dialog is shown after the download has started and is dismissed in
            // ShareImageCallBack when the bitmap arrives.
            this.activity.loadDialog.show();
        }
    }
}
