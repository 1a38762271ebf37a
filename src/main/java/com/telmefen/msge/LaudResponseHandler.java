/*
 * Handles the like reply, and both paths dismiss the dialog. errCode 200 marks the activity as
 * liked, shows the like count plus one and records the tid through LocalDataDao.addLaud. It then
 * shows the laud_ok banner and posts the delayed hide message. Any other code, or a network
 * failure, toasts laud_error.
 */
package com.telmefen.msge;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telmefen.msge.bean.ArticleDetailInfo;
import com.telmefen.msge.init.LocalDataDao;
import com.database.ResolveBaseData;
import com.library.util.CustomToast;
import com.library.view.LoadDialog;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Like reply: on errCode 200 shows like+1, records the tid as liked and shows the banner.
 */
class LaudResponseHandler extends AjaxCallBack {
	final DetailActivityNew activity;
	private final LoadDialog dialog;
	private final TextView likeView;
	private final ArticleDetailInfo info;
	private final Context context;

	LaudResponseHandler(DetailActivityNew activity, LoadDialog dialog, TextView likeView,
			ArticleDetailInfo info, Context context) {
		this.activity = activity;
		this.dialog = dialog;
		this.likeView = likeView;
		this.info = info;
		this.context = context;
	}

	@Override
	public void onSuccess(Object t) {
		dialog.dismiss();
		if (new ResolveBaseData((String) t).errCode == 200) {
			activity.liked = true;
			// Changes only the display: with info.like at 41 the view shows "42", while info.like
			// itself stays 41.
			likeView.setText("" + (info.like + 1));
			LocalDataDao.addLaud(info.tid);
			activity.favSucceedText.setVisibility(View.VISIBLE);
			activity.favSucceedText.setText(R.string.laud_ok);
			// The same delayed message 0 with the banner as obj that FavoriteResponseHandler
			// posts, sent 1000 ms later.
			activity.handler.sendMessageDelayed(activity.handler.obtainMessage(0, activity.favSucceedText), 1000L);
		} else {
			CustomToast.showToast(context, R.string.laud_error, 5000);
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		dialog.dismiss();
		CustomToast.showToast(context, R.string.laud_error, 5000);
	}
}
