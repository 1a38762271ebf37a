/*
 * Drives banner auto-rotation: each message 0 moves the pager one page forward and re-posts itself
 * five seconds later, so a single such message starts a repeating cycle.
 */
package com.telmefen.msge;

import android.os.Handler;
import android.os.Message;

class DiscoverBannerHandler extends Handler
{
    final DiscoverFragment fragment;
    
    DiscoverBannerHandler(DiscoverFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:
                // advance to the next banner, wrapping around, and schedule the next step
                int pos = fragment.currentPage + 1;
                // With 3 banners and currentPage 2, pos becomes 3, which is not a valid index, so
                // it wraps to 0; an empty list also yields 0.
                if (pos >= fragment.banners.size())
                {
                    pos = 0;
                }
                fragment.viewPager.setCurrentItem(pos);
                fragment.bannerHandler.sendEmptyMessageDelayed(0, 5000);
                break;
        }
    }
}
