/*
 * Handles the server reply for one page of comment reminders for ArticleCommentRemindActivity. The
 * JSON field result picks the path: "200" parses the body with MyMsgRemindResolve and merges its
 * list, while "123" and any other value show an empty or error state. For the first page, problems
 * fill loadErrorLayout; for later pages they appear as a toast, so the list already shown stays.
 */
package com.telmefen.msge;

import com.database.MyMsgRemindResolve;
import com.library.util.CustomToast;
import com.jalretix.ErrorHashMap;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response handler for the comment reminders.
 */
class CommentRemindCallBack extends AjaxCallBack {
	/**
	 * Writes straight into the activity's fields: msgList, adapter, pageNum, pageCount,
	 * loadErrorLayout.
	 */
	final ArticleCommentRemindActivity activity;
	/**
	 * The page this request asked for. At 1 or below the loading view is hidden and errors fill
	 * the screen, but only exactly 1 clears the list.
	 */
	private final int page;

	CommentRemindCallBack(ArticleCommentRemindActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	public void handleResponse(String response) {
		super.onSuccess(response);
		// Hiding the loading view comes before parsing, so a branch below can still put an error
		// or no-data view over it.
		if (page <= 1) {
			activity.loadErrorLayout.hideLoading();
		}
		try {
			JSONObject responseObject = new JSONObject(response);
			// getString throws JSONException if result is missing, which lands in the catch below
			// and leaves the UI unchanged.
			String status = responseObject.getString("result");
			if (status != null && status.length() > 0) {
				if (status.equals("200")) {
					MyMsgRemindResolve remindResolve = new MyMsgRemindResolve(response);
					if (remindResolve.mStatus) {
						if (page == 1) {
							activity.msgList.clear();
						}
						// Inserting at size() appends, so later pages follow the earlier ones in
						// order.
						activity.msgList.addAll(activity.msgList.size(), remindResolve.mList);
						if (activity.msgList.size() > 0) {
							activity.loadErrorLayout.hideLoading();
						} else {
							activity.loadErrorLayout.showErrorOnly(R.string.load_error_nodata_tv, R.drawable.data_null_img);
						}
						// pageNum is set from the page the server reports, and pageCount from its
						// page count.
						activity.pageNum = remindResolve.lm.page;
						activity.pageCount = remindResolve.lm.page_count;

						activity.adapter.notifyDataSetChanged();
					}
				} else if (status.equals("123")) {
					// A later page only toasts, keeping the shown list; the first page shows the
					// full-screen no-data view.
					if (page > 1) {
						CustomToast.showToast(activity, R.string.msg_null, 5000);
					} else {
						activity.loadErrorLayout.showErrorOnly(R.string.load_error_nodata_tv, R.drawable.data_null_img);
					}
				} else {
					try {
						// On later pages, a numeric code maps to a message through ErrorHashMap; a
						// non-numeric result goes to the catch, which toasts msg_null instead.
						int code = Integer.parseInt(status);
						if (page > 1) {
							CustomToast.showToast(activity, ErrorHashMap.getString(code), 5000);
						} else {
							activity.loadErrorLayout.showError(R.string.load_exception_tv, R.drawable.exception_img);
						}
					} catch (NumberFormatException e) {
						if (page > 1) {
							CustomToast.showToast(activity, R.string.msg_null, 5000);
						} else {
							activity.loadErrorLayout.showError(R.string.load_exception_tv, R.drawable.exception_img);
						}
					}
				}
			}

		} catch (JSONException e) {
			// Malformed JSON is only logged, and the view keeps whatever state the page check
			// above gave it.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		// Every network failure shows the exception view, whatever the page and however many items
		// are already listed.
		activity.loadErrorLayout.showError(R.string.load_exception_tv, R.drawable.exception_img);
	}

	@Override
	public void onSuccess(Object t) {
		handleResponse((String) t);
	}
}
