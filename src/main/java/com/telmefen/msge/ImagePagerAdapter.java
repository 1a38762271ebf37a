/*
 * Builds one full-size ImageView per page on demand. instantiateItem creates the view, starts an
 * asynchronous image load and adds the view to the pager, and destroyItem removes that same view
 * object. The view returned from instantiateItem serves as the page key, and isViewFromObject
 * compares it by identity. Both public constructors take the list, options and path flag from the
 * host activity and pass them to one shared private constructor.
 */
package com.telmefen.msge;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalretix.ImageListMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The pager shows the host's image list (ShowImageActivity or ShowImgsDetailActivity), one page
 * per image.
 */
class ImagePagerAdapter extends PagerAdapter {
    final BaseActivity activity;
    private final List<ImageListMode> images;
    private final boolean isLocalPath;
    private final DisplayImageOptions options;
    private LayoutInflater inflater;

    public ImagePagerAdapter(ShowImageActivity activity, Context context) {
        // isLocalPath comes from the activity, so this list may hold file system paths.
        this(activity, context, activity.imageList, activity.isLocalPath, activity.displayOptions);
    }

    ImagePagerAdapter(ShowImgsDetailActivity activity, Context context) {
        // Paths from this host are always treated as remote addresses.
        this(activity, context, activity.imageList, false, activity.displayOptions);
    }

    private ImagePagerAdapter(BaseActivity activity, Context context, List<ImageListMode> images, boolean isLocalPath,
            DisplayImageOptions options) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        this.images = images;
        this.isLocalPath = isLocalPath;
        this.options = options;
    }

    public View createPageView(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setBackgroundColor(Color.BLACK);
        // A placeholder shows until ImageLoader finishes loading.
        imageView.setImageResource(R.drawable.loading_img);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        String imageUrl = images.get(position).path;
        if (isLocalPath)
            imageUrl = "file://" + imageUrl;
        ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
        // A tap on any page goes through ImageClickListener to the host activity.
        imageView.setOnClickListener(new ImageClickListener(this));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of failing.
        return images == null ? 0 : images.size();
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
