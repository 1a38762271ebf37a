/*
 * Handles the favourite toggle reply, and every path dismisses the loading dialog first. A
 * successful status flips info.is_collect and the matching icon. The result text then goes into
 * the banner, which is hidden a second later through the handler, or into a toast when no banner
 * was given. A false status toasts the text that ErrorHashMap maps to errCode.
 */
package com.telmefen.msge;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmefen.msge.bean.ArticleDetailInfo;
import com.database.ResolveBaseData;
import com.jalretix.ErrorHashMap;
import com.library.util.CustomToast;
import com.library.view.LoadDialog;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Favourite toggle reply: flips is_collect and the icon, then tells the user in the banner, or
 * in a toast where the screen has no banner.
 */
class FavoriteResponseHandler extends AjaxCallBack {
	private final Context context;
	private final LoadDialog dialog;
	private final ImageView favButton;
	private final TextView banner;
	private final Handler handler;
	private final ArticleDetailInfo info;

	/**
	 * Takes the activity's fields at construction time, so articleInfo must already be loaded when
	 * this handler is built.
	 */
	FavoriteResponseHandler(DetailActivityNew activity, Context context) {
		this(context, activity.loadDialog, activity.favImg, activity.favSucceedText, activity.handler, activity.articleInfo);
	}

	FavoriteResponseHandler(Context context, LoadDialog dialog, ImageView favButton, TextView banner,
			Handler handler, ArticleDetailInfo info) {
		this.context = context;
		this.dialog = dialog;
		this.favButton = favButton;
		this.banner = banner;
		this.handler = handler;
		this.info = info;
	}

	@Override
	public void onSuccess(Object t) {
		dialog.dismiss();
		ResolveBaseData base = new ResolveBaseData((String) t);
		if (!base.mStatus) {
			CustomToast.showToast(context, ErrorHashMap.getString(base.errCode), 5000);
			return;
		}
		// 1 becomes 0, and 0 or any other value becomes 1.
		info.is_collect = info.is_collect == 1 ? 0 : 1;
		favButton.setImageResource(info.is_collect == 1 ? R.drawable.article_detail_addfav_press
				: R.drawable.article_detail_addfav);
		int message = info.is_collect == 1 ? R.string.fav_ok : R.string.cancel_fav_ok;
		// A null banner means toast; FavoriteCallback passes null for its banner-less screen.
		if (banner == null) {
			CustomToast.showToast(context, message, 5000);
		} else {
			banner.setVisibility(View.VISIBLE);
			banner.setText(message);
			// Message 0 with the banner as obj, sent 1000 ms later, is the form DetailHandler
			// reads to slide out and hide a banner.
			handler.sendMessageDelayed(handler.obtainMessage(0, banner), 1000L);
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		dialog.dismiss();
		CustomToast.showToast(context, R.string.fav_error, 5000);
	}
}
