/*
 * Opens ChannelActivity for a tapped special row, with the item's poster and sid as extras. The
 * poster is read from the adapter list at click time.
 */
package com.telmefen.msge.adapter;

import android.content.Intent;
import android.view.View;

import com.telmefen.msge.ChannelActivity;
import com.account.TimeUtils;
import com.jalretix.ZhuantiListMode;

class SpecialItemClickListener implements View.OnClickListener {

		final SpecialAdapter owner;
		private final int position;
		private final ZhuantiListMode mode;
		SpecialItemClickListener(SpecialAdapter owner, int position,ZhuantiListMode mode) {
			this.owner = owner;
			this.position = position;
			this.mode = mode;
		}

		@Override
		public void onClick(View v) {
			// Returns without starting anything when TimeUtils.isDoubleClick reports a double
			// click, so quick repeated taps do not open several activities.
			if(TimeUtils.isDoubleClick()){
				return;
			}
			Intent i = new Intent(owner.context, ChannelActivity.class);
			i.putExtra("channel_headimg_url", owner.items.get(position).poster);
			i.putExtra("sid",mode.sid);
			owner.context.startActivity(i);
		}
	}
