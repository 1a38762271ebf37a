/*
 * Opens the reminder sender's profile page on an avatar tap, unless the sender was anonymous when
 * the row was bound.
 */
package com.telmefen.msge.adapter;

import android.content.Intent;
import android.view.View;

import com.telmefen.msge.PersonalHomePageActivity;

class RemindAvatarClickListener implements View.OnClickListener {

    final RemindAdapter adapter;
    
	/**
	 * Captured when the row is bound; compared against "1", the same value RemindAdapter uses for
	 * anonymity.
	 */
	private final String anonymous;
	 
    private final int position;	

    RemindAvatarClickListener(RemindAdapter adapter, String anonymous, int position) {
        this.adapter = adapter;
        this.anonymous = anonymous;
        this.position = position;        
    }

	@Override
	public void onClick(View v) {
		// Anonymous senders ("1") never open a profile; any other value does, using the uid read
		// from the adapter's list at tap time.
		if(!anonymous.equals("1")) {    	
	        Intent intent = new Intent();
	        intent.putExtra("user_id", adapter.items.get(position).uid);
	        intent.setClass(adapter.context,PersonalHomePageActivity.class);
	        adapter.context.startActivity(intent);  	            	
		} 
	}
	
}
