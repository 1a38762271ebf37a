/*
 * Handles the banner API response. The banner area is hidden first and is shown again only when
 * the response parses with a true status and a non-empty list. That list then replaces the
 * fragment's banners, and refreshBanner rebuilds the pager and the dots. A failed request leaves
 * the area hidden.
 */
package com.telmefen.msge;

import android.view.View;

import com.database.ZhuantiWendaTopResolve;

import net.tsz.afinal.http.AjaxCallBack;

class DiscoverBannerCallback extends AjaxCallBack
{
    final DiscoverFragment fragment;
    
    DiscoverBannerCallback(DiscoverFragment fragment)
    {
        this.fragment = fragment;
    }
    
    public void parseResponse(String response)
    {
        super.onSuccess(response);
        ZhuantiWendaTopResolve resolve = new ZhuantiWendaTopResolve(response);
        fragment.bannerLayout.setVisibility(View.GONE);
        if (resolve.mStatus && null != resolve.mList && resolve.mList.size() > 0)
        {
            fragment.banners.clear();
            // After clear the size is 0, so the new items are placed from the start.
            fragment.banners.addAll(fragment.banners.size(), resolve.mList);
            fragment.refreshBanner();
            fragment.bannerLayout.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void onFailure(Throwable t, int errorNo, String errorMsg)
    {
        super.onFailure(t, errorNo, errorMsg);
        fragment.bannerLayout.setVisibility(View.GONE);
    }
    
    @Override
    public void onSuccess(Object t)
    {
        parseResponse((String)t);
    }
}
