package com.telmefen.msge;

import android.content.Context;

/**
 * Favourite toggle reply for ShowImgsDetailActivity, which has no banner, so it toasts.
 */
class FavoriteCallback extends FavoriteResponseHandler {

	FavoriteCallback(ShowImgsDetailActivity activity, Context context) {
		// A null banner makes the parent toast. detailInfo is read now, so it must already be set.
		super(context, activity.loadDialog, activity.favButton, null, activity.handler, activity.detailInfo);
	}
}
