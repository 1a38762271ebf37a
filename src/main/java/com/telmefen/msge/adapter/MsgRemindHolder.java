/*
 * Caches one message-reminder row's child views for reuse by MsgRemindAdapter.
 */
package com.telmefen.msge.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MsgRemindHolder {
     /**
      * Set once at construction; not read in this class.
      */
     final MsgRemindAdapter adapter;
	 TextView title;
	 ImageView avatar;
	 ImageView verifyIcon;
	 TextView userName;
	 TextView time;
	 TextView content;
	 TextView quotedContent;
	  
	 MsgRemindHolder(MsgRemindAdapter adapter) {
	     this.adapter = adapter;
	 }
}
