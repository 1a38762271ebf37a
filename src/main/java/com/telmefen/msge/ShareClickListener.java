/*
 * Serves the share popup of DetailActivityNew and ShowImgsDetailActivity. Each public constructor
 * takes the popup and the article from its activity at construction time. A chosen platform closes
 * the popup if it is showing, then passes the article's summary, title and link_url to
 * ShareUtil.share with a new ShareListener. favListener does nothing.
 */
package com.telmefen.msge;

import android.app.Activity;

import com.telmefen.msge.bean.ArticleDetailInfo;
import com.library.util.ShareListener;
import com.library.util.ShareUtil;
import com.library.view.SharePopupView;

/**
 * Share choice of DetailActivityNew and ShowImgsDetailActivity: closes the popup and shares the
 * article's link to the chosen platform.
 */
class ShareClickListener implements SharePopupView.OnShareItemClickListener {
	private final Activity activity;
	private final SharePopupView popup;
	private final ArticleDetailInfo info;

	ShareClickListener(DetailActivityNew activity) {
		// articleInfo is read now, not at click time, so this listener must be built after the
		// article has loaded.
		this(activity, activity.sharePopup, activity.articleInfo);
	}

	ShareClickListener(ShowImgsDetailActivity activity) {
		this(activity, activity.sharePopup, activity.detailInfo);
	}

	private ShareClickListener(Activity activity, SharePopupView popup, ArticleDetailInfo info) {
		this.activity = activity;
		this.popup = popup;
		this.info = info;
	}

	@Override
	public void favListener() {
	}

	@Override
	public void itemListener(String platform) {
		if (popup.isShowing()) {
			popup.dismiss();
		}
		ShareUtil.share(info.summary, info.title, info.link_url, null, platform, activity,
				new ShareListener(activity, null));
	}
}
