/*
 * Pager adapter that shows HomeFragment.slideList as full-size, centre-cropped images loaded by
 * the fragment's ImageLoader. Each page gets a SlideClickListener bound to its position.
 */
package com.telmefen.msge;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class HomeSlideAdapter extends PagerAdapter {
    final HomeFragment owner;

    HomeSlideAdapter(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return owner.slideList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so
        // refreshSlides shows new banner data instead of stale views.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(owner.activity);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The pager asks only for positions below getCount, so this check just skips image loading
        // on an empty list.
        if (owner.slideList.size() > 0)
            owner.imageLoader.displayImage(owner.slideList.get(position).src, image,
                    owner.imageOptions);
        image.setOnClickListener(new SlideClickListener(this, position));
        container.addView(image);
        return image;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Each page is identified by the ImageView that instantiateItem returned for it.
        return view == obj;
    }
}
