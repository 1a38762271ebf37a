/*
 * Applies one page of forum items from the server to the personal home list. Page 1 replaces the
 * list, later pages append, and the footer is shown while more pages remain. The refresh indicator
 * is stopped on every reply, success or failure.
 */
package com.telmefen.msge;

import com.database.GirlFriendsListResolve;

import net.tsz.afinal.http.AjaxCallBack;

class PersonalHomeGirlFriendsCallback extends AjaxCallBack {

    final PersonalHomePageActivity activity;

    /**
     * The page this request asked for; it becomes the activity's current page only on a successful
     * reply.
     */
    private final int pageNum;

    PersonalHomeGirlFriendsCallback(PersonalHomePageActivity activity, int pageNum) {
        this.activity = activity;
        this.pageNum = pageNum;
    }

    public void onGirlFriendsSuccess(String result) {
        super.onSuccess(result);
        activity.pullRefreshView.stopRefreshing();
        GirlFriendsListResolve resolve = new GirlFriendsListResolve(result);
        // A reply with a false status leaves the list, page and footer unchanged.
        if (resolve.mStatus) {
            if (pageNum == 1) {
                activity.forumItems.clear();
            }
            activity.forumItems.addAll(activity.forumItems.size(), resolve.mList);
            activity.pageCount = resolve.lm.page_count;
            activity.page = pageNum;
            // Example: page_count 3 with page 2 shows the footer; page 3 hides it.
            if (activity.pageCount > activity.page) {
                activity.pullRefreshView.setHasFooter(true);
            } else {
                activity.pullRefreshView.setHasFooter(false);
            }
            activity.forumAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        // The page is not advanced on failure.
        activity.pullRefreshView.stopRefreshing();
    }

    @Override
    public void onSuccess(Object t) {
        onGirlFriendsSuccess((String) t);
    }
}
