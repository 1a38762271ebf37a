package com.telmefen.msge.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View cache for one comment row, stored in the row's tag.
 */
class MyCommentHolder {
     final MyCommentAdapter adapter;
     ImageView avatar;
     ImageView verifyIcon;
     TextView userName;
     TextView time;
     TextView content;
     TextView summary;
     
     MyCommentHolder(MyCommentAdapter adapter) {
         this.adapter = adapter;
     }
}
