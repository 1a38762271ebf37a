/*
 * Opens the profile page of a message reminder's author when the avatar is tapped; unlike the
 * forum listener, it does not check for anonymity.
 */
package com.telmefen.msge.adapter;

import android.content.Intent;
import android.view.View;

import com.telmefen.msge.PersonalHomePageActivity;

class MsgAvatarClickListener implements View.OnClickListener {

    final MsgRemindAdapter adapter;	    
    private final int position;	
    
    MsgAvatarClickListener(MsgRemindAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
	    // The uid is read at tap time from the adapter's current list.
	    intent.putExtra("user_id", adapter.items.get(position).uid);
	    intent.setClass(adapter.context,PersonalHomePageActivity.class);
	    adapter.context.startActivity(intent);       		          
	}

}
