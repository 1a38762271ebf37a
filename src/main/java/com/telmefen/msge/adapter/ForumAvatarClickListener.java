/*
 * Opens the author's profile page when a post's avatar is tapped, if the adapter allows profile
 * taps and the post is not anonymous.
 */
package com.telmefen.msge.adapter;

import android.content.Intent;
import android.view.View;

import com.telmefen.msge.PersonalHomePageActivity;

 class ForumAvatarClickListener implements View.OnClickListener {

    final ForumAdapter adapter;	    
    private final int position;	
    
    ForumAvatarClickListener(ForumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

	@Override
	public void onClick(View v) {
		if (adapter.profileClickable ) {
        	// Anonymous posts (anonymous == 1) never open a profile, even when profile taps are
        	// enabled.
        	if(adapter.items.get(position).anonymous!=1) {        		
                Intent intent = new Intent();
                // The item is looked up at tap time, so the position refers to the adapter's list
                // as it is then.
                intent.putExtra("user_id", adapter.items.get(position).uid);
                intent.setClass(adapter.context,PersonalHomePageActivity.class);
                adapter.context.startActivity(intent);       		      
        	}      			
		}		
	}


	
}
