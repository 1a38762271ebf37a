package com.telmefen.msge;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalretix.ImageListMode;

/**
 * The pager shows activity.imageList, and the page count comes from imageCount.
 */
class ImagePagerAdapter extends PagerAdapter {
    final ShowImageActivity activity;
    /**
     * This inflater is unused because the views are created in code.
     */
    private LayoutInflater inflater;

    public ImagePagerAdapter(ShowImageActivity a, Context c) {
        activity = a;
        inflater = LayoutInflater.from(c);
    }

    /**
     * Every page is a new ImageView with a black background and a placeholder until the image
     * loads.
     */
    public View createPageView(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setBackgroundColor(0xff000000);
        imageView.setImageResource(R.drawable.loading_img);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        String imageUrl = ((ImageListMode) activity.imageList.get(position)).path;
        if (activity.isLocal)
            imageUrl = "file://" + imageUrl;
        activity.imageLoader.displayImage(imageUrl, imageView, activity.options);
        imageView.setOnClickListener(new ImageClickListener(this));
        // The view is the key object, which makes isViewFromObject a simple identity check.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return activity.imageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createPageView(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
