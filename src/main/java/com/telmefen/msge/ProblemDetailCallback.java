/*
 * Handles the post-detail reply: a true status replaces the screen's problem with the fresh
 * content and redraws the header through fillHead.
 */
package com.telmefen.msge;

import com.database.PostDetailResolve;
import com.library.util.CustomToast;
import com.jalretix.ErrorHashMap;

import net.tsz.afinal.http.AjaxCallBack;

class ProblemDetailCallback extends AjaxCallBack {

    final ProblemDetail activity;

    ProblemDetailCallback(ProblemDetail activity) {
        this.activity = activity;
    }

    public void onPostDetailSuccess(String result) {
        super.onSuccess(result);
        PostDetailResolve resolve = new PostDetailResolve(result);
        if (resolve.mStatus) {
            activity.problem = resolve.content;
            activity.fillHead();
        } else {
            // This branch and onFailure stop the pull-to-refresh indicator; the success branch
            // does not stop it here.
            activity.pullRefresh.stopRefreshing();
            // ErrorHashMap maps the error code to the toast text.
            CustomToast.showToast(activity, ErrorHashMap.getString(resolve.errCode), 5000);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        activity.pullRefresh.stopRefreshing();
    }

    @Override
    public void onSuccess(Object t) {
        onPostDetailSuccess((String) t);
    }
}
