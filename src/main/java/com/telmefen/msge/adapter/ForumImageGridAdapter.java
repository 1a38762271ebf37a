package com.telmefen.msge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telmefen.msge.R;
import com.account.ImageOptions;
import com.library.util.DensityUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ForumImageGridAdapter extends BaseAdapter {
    private ArrayList<String> items;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * True when the entries are filesystem paths rather than URLs.
     */
    private boolean localFile;
    private Context context;

    public ForumImageGridAdapter(Context context, ArrayList<String> items, boolean isLocalFile) {
        this.context = context;
        this.items = items;
        this.localFile = isLocalFile;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
        options = ImageOptions.build(R.drawable.forum_img_gridview_item_bg);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int len = items.size();
        ForumImageGridHolder holder = null;

        // a recycled view is reused only while the item count is unchanged
        if (convertView != null) {
            holder = (ForumImageGridHolder) convertView.getTag();
            // Example: a cell built when the grid had 3 images stores itemCount 3. If it is
            // offered to a 4-image grid, the holder is dropped and a new view is inflated.
            if (len != holder.itemCount) {
                holder = null;
            }
        }

        if (holder == null) {
            holder = new ForumImageGridHolder(this);
            convertView = inflater.inflate(R.layout.forum_gridview_item_image_layout, null);
            holder.image = (ImageView) convertView.findViewById(R.id.fourm_image);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            
            // DensityUtil.dp2px converts the fixed dp sizes to pixels for the device density.
            int height = DensityUtil.dp2px(context, 120);
            holder.image.setImageResource(R.drawable.forum_img_gridview_item_bg);
            options = ImageOptions.build(R.drawable.forum_img_gridview_item_bg); 
            int width = DensityUtil.dp2px(context, 160);
            // The parameters are RelativeLayout ones because the image sits inside the inflated
            // layout's RelativeLayout.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width,height);
            holder.image.setLayoutParams(lp);
            // Records the item count this cell was built for, which the reuse check above compares
            // against.
            holder.itemCount = len;            
            convertView.setTag(holder);
        }

        String uri = items.get(position);        
        // A null or empty entry starts no image load.
        if(uri!=null && uri.length()>0){

            if(localFile)
                uri = "file://"+uri;
            imageLoader.displayImage(uri, holder.image,options);
        }

        return convertView;
    }

}
