/*
 * Handles the server reply to a follow or unfollow request. Either way it closes the adapter's
 * loading dialog and shows a toast that matches the direction and outcome. A successful unfollow
 * in list type 2 also drops the row and redraws the list. Any success then notifies the adapter's
 * change listener, if one is set.
 */
package com.telmefen.msge.adapter;

import com.telmefen.msge.R;
import com.database.ResolveBaseData;
import com.library.util.CustomToast;
import com.jalretix.ErrorHashMap;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * 关注取消关注返回信息处理
 */
class FollowCallBack extends AjaxCallBack {
	final UserRelationAdapter adapter;
	private final boolean isFollow;
	private final int position;

	FollowCallBack(UserRelationAdapter adapter, boolean isFollow, int position) {
		super();
		this.adapter = adapter;
		this.isFollow = isFollow;
		this.position = position;
	}

	public void handleResponse(String response) {
		super.onSuccess(response);

		if (adapter.loadDialog != null && adapter.loadDialog.isShowing()) {
			adapter.loadDialog.dismiss();
		}

		// Only errCode 200 counts as success; any other code is shown to the user as the text
		// ErrorHashMap gives for it.
		ResolveBaseData data = new ResolveBaseData(response);
		if (data.errCode == 200) {

			if (isFollow) {
				CustomToast.showToast(adapter.context.getApplicationContext(),
						R.string.add_follow_success, 5000);
			} else {
				CustomToast.showToast(adapter.context.getApplicationContext(),
						R.string.cancel_follow_success, 5000);
				// 取消之后就要移除掉列表中的该元素
				if (adapter.listType == 2) {
					// position is the index captured when the request was sent, not looked up
					// again now.
					adapter.items.remove(position);
					adapter.notifyDataSetChanged();
				}
			}

			if (adapter.onChangeListener != null) {
				adapter.onChangeListener.onClick();
			}

		} else {
			CustomToast.showToast(adapter.context,
					ErrorHashMap.getString(data.errCode), 5000);
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);

		if (adapter.loadDialog != null && adapter.loadDialog.isShowing()) {
			adapter.loadDialog.dismiss();
		}

		if (isFollow) {
			CustomToast.showToast(adapter.context.getApplicationContext(),
					R.string.add_follow_faild, 5000);
		} else {
			CustomToast.showToast(adapter.context.getApplicationContext(),
					R.string.cancel_follow_faild, 5000);
		}
	}

	@Override
	public void onSuccess(Object t) {
		// The response body arrives as an Object and is cast to String before parsing.
		handleResponse((String) t);
	}
}
