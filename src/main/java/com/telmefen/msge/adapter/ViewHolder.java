/*
 * Caches the avatar, nickname, autograph, verification and relation views of one
 * UserRelationAdapter row, with a reference to that adapter.
 */
package com.telmefen.msge.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    final UserRelationAdapter owner;
	ImageView avatar;
	TextView nickname;
	TextView autograph;
	ImageView verifyIcon;
	ImageView relationIcon;

	ViewHolder(UserRelationAdapter userRelationAdapter) {
        owner = userRelationAdapter;
    }

}
