/*
 * Handles the banner response. Only when the parsed status is true and a list is present does it
 * replace slideList, cache the raw response with saveBanner and refresh the pager and dots.
 * Otherwise the current slides stay as they are.
 */
package com.telmefen.msge;

import com.database.HomeSlideResolve;

import net.tsz.afinal.http.AjaxCallBack;

class HomeSlideCallback extends AjaxCallBack {
    final HomeFragment owner;

    HomeSlideCallback(HomeFragment fragment) {
        owner = fragment;
    }

    public void handleSlideResponse(String response) {
        super.onSuccess(response);
        HomeSlideResolve homeSlideResolve = new HomeSlideResolve(response);
        if (homeSlideResolve.mStatus && homeSlideResolve.mlist != null) {
            owner.slideList.clear();
            owner.slideList.addAll(owner.slideList.size(),
                    homeSlideResolve.mlist);
            owner.cacheManager.saveBanner(response);
            owner.refreshSlides();
        }
    }

    @Override
    public void onSuccess(Object response) {
        handleSlideResponse((String) response);
    }
}
