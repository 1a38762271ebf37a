/*
 * Opens the target of a tapped banner. A banner acts only when its id is non-null, non-empty and
 * not "0". Its link_url, if set, is opened in ADActivity as the banner_url extra; otherwise a
 * non-empty link_id is opened through the fragment's openDetail, and with neither nothing happens.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class DiscoverBannerClickListener implements View.OnClickListener
{
    final DiscoverBannerAdapter bannerAdapter;
    /**
     * Page position captured when the page was instantiated, used as an index into the fragment's
     * banners list.
     */
    private final int index;
    
    DiscoverBannerClickListener(DiscoverBannerAdapter bannerAdapter, int index)
    {
        this.bannerAdapter = bannerAdapter;
        this.index = index;
    }

    @Override
    public void onClick(View v)
    {
        // The banner is read from the fragment's current list at click time.
        String id = bannerAdapter.fragment.banners.get(index).id;
        if (null != id && id.length() > 0 &&!id.equals("0"))
        {
            ArrayList<String> ids = new ArrayList<String>();
            for (int i = index; i < bannerAdapter.fragment.banners.size(); i++)
            {
                ids.add(bannerAdapter.fragment.banners.get(i).id);
            }
            
            String url = bannerAdapter.fragment.banners.get(index).link_url;
            if (null != url && url.length() > 0)
            {
                Intent intent = new Intent();
                intent.putExtra("banner_url", url);
                intent.setClass(bannerAdapter.fragment.mainActivity, ADActivity.class);
                bannerAdapter.fragment.startActivity(intent);
            }
            else{
                String linkId = bannerAdapter.fragment.banners.get(index).link_id;
                if (null != linkId && linkId.length() > 0)
                {
                    bannerAdapter.fragment.openDetail(linkId);
                }
            }
        }
    }
}
