/*
 * Applies one page of review results to ProblemDetail. The response is parsed into a status, the
 * page count and a list. Page 1 replaces the review list and may fill the best-answer header from
 * its first item, while later pages append. The footer shows only while more pages remain, and the
 * loading layout and pull refresh close in every outcome, failure included.
 */
package com.telmefen.msge;

import android.text.Html;
import android.view.View;

import com.account.ImageOptions;
import com.database.ProblemReviewResolve;
import com.library.util.DateUtil;

import net.tsz.afinal.http.AjaxCallBack;

class ReviewListCallBack extends AjaxCallBack {
    final ProblemDetail detail;
    private final int page;

    ReviewListCallBack(ProblemDetail detail, int page) {
        this.detail = detail;
        this.page = page;
    }

    public void handleReviewPage(String result) {
        super.onSuccess(result);
        // The layout is hidden before parsing and again at the end, so a false status still leaves
        // it hidden.
        detail.loadLayout.setVisibility(View.GONE);
        detail.pullRefresh.stopRefreshing();
        ProblemReviewResolve resolve = new ProblemReviewResolve(result);
        if (resolve.mStatus) {
            int num = resolve.mList.size();
            // pageNo holds the total page count from the reply and page holds the page just
            // loaded; LoadNextPageListener compares the two.
            detail.pageNo = resolve.prl.page_count;
            detail.page = page;
            // An empty later page leaves the list unchanged, while an empty page 1 still clears it
            // so old reviews disappear.
            if (num > 0 || page == 1) {
                if (page == 1) {
                    detail.reviews.clear();
                    // the best answer comes first in the first page
                    if (num > 0 && resolve.mList.get(0).state == 1) {
                        detail.bestAnswerLayout.setVisibility(View.VISIBLE);
                        // The best answer is removed from the list, so it appears in the header
                        // and not again among the reviews.
                        detail.reviewItem = resolve.mList.remove(0);
                        // When showName is set, the current user's own answer shows the real name
                        // and face, even if it was posted anonymously.
                        if (detail.showName && detail.reviewItem.uid.equals(MyApplication.getUid(detail))) {
                            detail.bestAuthorText.setText(detail.reviewItem.nickname);
                            detail.imageLoader.displayImage(detail.reviewItem.face, detail.bestAvatarImage, detail.avatarOptions);
                            String verifyPath = detail.reviewItem.verify_img;
                            if (verifyPath != null && verifyPath.length() > 0) {
                                detail.bestVerifyImage.setVisibility(View.VISIBLE);
                                detail.imageLoader.displayImage(verifyPath, detail.bestVerifyImage,
                                        detail.verifyOptions);
                            } else
                                detail.bestVerifyImage.setVisibility(View.GONE);
                        } else if (detail.reviewItem.anonymous == 1) {
                            detail.bestAuthorText.setText(R.string.niming_label);
                            detail.bestAvatarImage.setImageResource(ImageOptions.getAvatarResource(detail.reviewItem.pid));
                        } else {
                            detail.bestAuthorText.setText(detail.reviewItem.nickname);
                            detail.imageLoader.displayImage(detail.reviewItem.face, detail.bestAvatarImage, detail.avatarOptions);
                            String verifyPath = detail.reviewItem.verify_img;
                            if (verifyPath != null && verifyPath.length() > 0) {
                                detail.bestVerifyImage.setVisibility(View.VISIBLE);
                                detail.imageLoader.displayImage(verifyPath, detail.bestVerifyImage,
                                        detail.verifyOptions);
                            } else
                                detail.bestVerifyImage.setVisibility(View.GONE);
                        }
                        // quot holds the quoted reply; when its uname is not empty, the answer
                        // gets a colored reply-to prefix rendered from HTML.
                        String name = "";
                        if (detail.reviewItem.quot != null)
                            name = detail.reviewItem.quot.uname;
                        if (name != null && name.length() > 0)
                            detail.bestAnswerText.setText(Html.fromHtml("回复 <font color='#e10488'>" + name + "</font> ："
                                    + detail.reviewItem.answer));
                        else
                            detail.bestAnswerText.setText(detail.reviewItem.answer);
                        detail.bestAnswerTimeText.setText(DateUtil.formatDate(detail.reviewItem.date));
                    } else {
                        detail.bestAnswerLayout.setVisibility(View.GONE);
                    }
                    detail.reviews.addAll(resolve.mList);
                } else {
                    // Appends at the end. The best-answer header is set only by page 1.
                    detail.reviews.addAll(detail.reviews.size(), resolve.mList);
                }
            }
            // For example, page 2 of pageNo 3 keeps the footer, and page 3 of 3 removes it.
            if (detail.pageNo > page)
                detail.pullRefresh.setHasFooter(true);
            else
                detail.pullRefresh.setHasFooter(false);
            detail.adapter.notifyDataSetChanged();
            detail.pullRefresh.stopRefreshing();
        }
        detail.loadLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        detail.loadLayout.setVisibility(View.GONE);
        detail.pullRefresh.stopRefreshing();
    }

    @Override
    public void onSuccess(Object t) {
        handleReviewPage((String) t);
    }
}
