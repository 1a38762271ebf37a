/*
 * Handles the reply to a delete request for ProblemDetail. isDelete decides whether success
 * finishes the screen or reloads the first page of reviews, and any failure shows a toast.
 */
package com.telmefen.msge;

import com.database.ResolveBaseData;
import com.library.util.CustomToast;

import net.tsz.afinal.http.AjaxCallBack;

class DeleteReviewCallBack extends AjaxCallBack {
    final ProblemDetail detail;
    private final boolean isDelete;

    DeleteReviewCallBack(ProblemDetail detail, boolean isDelete) {
        this.detail = detail;
        this.isDelete = isDelete;
    }

    public void handleDeleteResult(String result) {
        super.onSuccess(result);
        ResolveBaseData resolve = new ResolveBaseData(result);
        if (resolve.mStatus) {
            // problemDeleted records which case succeeded, so it stays false after a review-only
            // delete.
            detail.problemDeleted = isDelete;
            if (isDelete)
                detail.finishWithResult();
            else
                detail.loadReviews(1);
        } else {
            // The same text appears for a false status here and for a network error in onFailure.
            CustomToast.showToast(detail, "删除失败！", 5000);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        CustomToast.showToast(detail, "删除失败！", 5000);
    }

    @Override
    public void onSuccess(Object t) {
        handleDeleteResult((String) t);
    }
}
