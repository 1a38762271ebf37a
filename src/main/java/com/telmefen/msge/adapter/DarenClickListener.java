/*
 * Starts ChannelActivity for a tapped grid cell, passing the poster as "channel_headimg_url" and
 * the item's sid. The poster is read from the adapter's list at click time, while sid comes from
 * the item captured at bind time.
 */
package com.telmefen.msge.adapter;

import android.content.Intent;
import android.view.View;

import com.telmefen.msge.ChannelActivity;
import com.jalretix.ZhuantiListMode;

class DarenClickListener implements View.OnClickListener {

		final DarenAdapter owner;
		private final int position;
		private final ZhuantiListMode mode;
		DarenClickListener(DarenAdapter owner, int position,ZhuantiListMode mode) {
			this.owner = owner;
			this.position = position;
			this.mode = mode;
		}

		@Override
		public void onClick(View v) {
			Intent i = new Intent(owner.context, ChannelActivity.class);
			i.putExtra("channel_headimg_url", owner.items.get(position).poster);
			i.putExtra("sid",mode.sid);
			owner.context.startActivity(i);
		}
	}
