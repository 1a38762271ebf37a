/*
 * Handles the article detail reply for DetailActivityNew. A parsed article is stored on the
 * activity, its like count and favourite icon are shown, and the like, share, favourite and
 * comment buttons are enabled. A false status, or data that parses to null, goes to onFailure,
 * which shows the error layout.
 */
package com.telmefen.msge;

import android.view.View;

import com.telmefen.msge.bean.ArticleDetailInfo;
import com.telmefen.msge.bean.JsonParser;
import com.database.ResolveBaseData;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Article detail reply: keeps the article, shows its like count and favourite state and enables
 * the bottom buttons; a failed reply shows the error layout.
 */
class DetailResponseHandler extends AjaxCallBack {
	final DetailActivityNew activity;

	DetailResponseHandler(DetailActivityNew activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		ResolveBaseData base = new ResolveBaseData((String) t);
		// The JSON is parsed only when the status flag is set; both a false status and a null
		// parse end in the null branch.
		ArticleDetailInfo info = base.mStatus ? JsonParser.fromJson(base.data, ArticleDetailInfo.class) : null;
		if (info == null) {
			// Reuses the network-failure path with a null throwable, so a bad reply looks the same
			// as a lost connection.
			onFailure(null, base.errCode, base.errMsg);
			return;
		}
		activity.articleInfo = info;
		activity.likeCountText.setText("" + info.like);
		activity.favImg.setImageResource(info.is_collect == 1 ? R.drawable.article_detail_addfav_press
				: R.drawable.article_detail_addfav);
		// The buttons are enabled only after articleInfo is set; FavoriteResponseHandler and
		// ShareClickListener read activity.articleInfo when they are constructed.
		activity.likeImg.setEnabled(true);
		activity.shareImg.setEnabled(true);
		activity.favImg.setEnabled(true);
		activity.commentImg.setEnabled(true);
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		activity.loadingLayout.setVisibility(View.VISIBLE);
		activity.loadingLayout.showError(R.string.load_exception_tv, R.drawable.exception_img);
	}
}
