/*
 * Handles the server reply to liking a problem. It first closes the given loading dialog. On code
 * 200 it adds one to the like count, records the like locally and locks the like button. Any other
 * code, or a network failure, shows an error toast.
 */
package com.telmefen.msge;

import com.telmefen.msge.init.LocalDataDao;
import com.database.ResolveBaseData;
import com.library.util.CustomToast;
import com.library.view.LoadDialog;

import net.tsz.afinal.http.AjaxCallBack;

class ProblemLikeCallBack extends AjaxCallBack {
    final ProblemDetail detail;
    private final LoadDialog loadingDialog;

    ProblemLikeCallBack(ProblemDetail detail, LoadDialog loadingDialog) {
        this.detail = detail;
        this.loadingDialog = loadingDialog;
    }

    public void handleLikeResult(String result) {
        super.onSuccess(result);
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
        int code = new ResolveBaseData(result).errCode;
        if (code == 200) {
            // like is a decimal string; for example, "7" becomes 8 and is stored back as "8".
            int like = Integer.parseInt(detail.problem.like) + 1;
            detail.problem.like = like + "";
            detail.favText.setText(detail.problem.like);
            LocalDataDao.addLaud(detail.problem.pid);
            detail.zanImage.setBackgroundResource(R.drawable.girlfriends_list_item_zaned_img);
            detail.zanImage.setSelected(true);
            // The button is disabled so the same problem cannot be liked again from this screen.
            detail.zanImage.setEnabled(false);
            CustomToast.showToast(detail, R.string.post_likeit_ok, 5000);
            detail.hasNewReply = true;
        } else {
            CustomToast.showToast(detail, R.string.laud_error, 5000);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
        CustomToast.showToast(detail, R.string.laud_error, 5000);
    }

    @Override
    public void onSuccess(Object t) {
        handleLikeResult((String) t);
    }
}
