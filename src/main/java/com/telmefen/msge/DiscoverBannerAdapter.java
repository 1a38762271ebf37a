/*
 * Supplies the banner ViewPager with one full-size, center-cropped ImageView per entry in the
 * fragment's banners list. Each image is loaded through the fragment's ImageLoader, and each page
 * gets a click listener that holds the page's index. The ImageView itself is the page key, added
 * to the container when it is created and removed when it is destroyed.
 */
package com.telmefen.msge;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class DiscoverBannerAdapter extends PagerAdapter
{
    final DiscoverFragment fragment;
    
    DiscoverBannerAdapter(DiscoverFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public int getCount()
    {
        return fragment.banners.size();
    }

    @Override
    public int getItemPosition(Object object)
    {
        // POSITION_NONE makes each notifyDataSetChanged from refreshBanner rebuild every page from
        // the current list instead of keeping the old views.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        ImageView view = new ImageView(fragment.mainActivity);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (fragment.banners.size() > 0)
        {
            fragment.imageLoader.displayImage(fragment.banners.get(position).image, view, fragment.displayOptions);
        }
        view.setOnClickListener(new DiscoverBannerClickListener(this, position));
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // This identity check works because instantiateItem returns the ImageView itself as the
        // page key.
        return view == object;
    }
}
