/*
 * Opens ShowImageActivity for a tapped detail image, passing the activity's full image list and
 * the tapped image's URL. Taps for which TimeUtils.isDoubleClick returns true are ignored.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.view.View;

import com.account.TimeUtils;
import com.jalretix.DetailContentMode;

class DetailImageClickListener implements View.OnClickListener {
    final DetailContentAdapter adapter;
    private final DetailContentMode mode;

    DetailImageClickListener( final DetailContentAdapter adapter, final DetailContentMode mode ) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public void onClick( final View view ) {
        if ( !TimeUtils.isDoubleClick() ) {
			Intent intent = new Intent(this.adapter.context, ShowImageActivity.class);
			intent.putExtra("imglist",  this.adapter.activity.imageList);
			intent.putExtra("imgurl", this.mode.message);
			this.adapter.activity.startActivity(intent);
        }
    }
}
