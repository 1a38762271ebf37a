package com.telmefen.msge;

import android.content.Intent;
import android.view.View;

class DraftUploadClickListener implements View.OnClickListener {
    final DraftBoxActivity activity;

    DraftUploadClickListener( final DraftBoxActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( final View view ) {
        // Starts the upload only when the draft holds a photo; unlike the new-post grid there is no "add" entry here.
        if ( this.activity.uploadImgs.size() > 0 ) {
            this.activity.uploadManager.setListData( this.activity.uploadImgs );
            final Intent intent = new Intent( this.activity, UploadImgService.class );
            intent.putExtra( "from_draftbox", true );
            intent.putExtra( "is_anonymous", this.activity.forumItem.anonymous );
            intent.putExtra( "forum_content", this.activity.forumItem.content );

            this.activity.startService( intent );
            // The activity closes right after the service starts; the upload continues inside the
            // service.
            this.activity.finish();
        }
    }
}
