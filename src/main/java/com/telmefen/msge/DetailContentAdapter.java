/*
 * Feeds DetailActivity's contents list to a list view as two kinds of rows: type 0 rows show
 * HTML-resolved text, and type 1 rows load an image from the row's message URL. getView reuses a
 * recycled row only when its holder's type matches, and otherwise inflates a fresh layout. Text
 * rows also replace the activity's zoom controller and, from Honeycomb on, become selectable and
 * turn on the action bar's up button. Image rows open the image viewer when tapped.
 */
package com.telmefen.msge;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmefen.msge.view.TextZoomController;
import com.library.util.Utils;
import com.jalretix.DetailContentMode;

public class DetailContentAdapter extends BaseAdapter {
    final DetailActivity activity;
    private LayoutInflater inflater;
    Context context;

    public DetailContentAdapter(final DetailActivity activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public int getCount() {
        return this.activity.contents.size();
    }

    public Object getItem(int position) {
        return this.activity.contents.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the content type directly, so every type must be 0 or 1 to stay below
     * getViewTypeCount.
     */
    public int getItemViewType(int position) {
        return this.activity.contents.get(position).type;
    }

    @SuppressLint("NewApi")
	public View getView(int position, View view, ViewGroup parent) {
        DetailViewHolder holder;
        DetailContentMode content = this.activity.contents.get(position);
        int type = content.type;
        if (view != null) {
            holder = (DetailViewHolder) view.getTag();
            // A recycled view of the other type is dropped rather than rebound, because its holder
            // has only the other widget set.
            if (type != holder.type) {
                holder = null;
            }
        } else {
            holder = null;
        }
        if (holder == null) {
            holder = new DetailViewHolder(this.activity);
            if (type == 1) {
                view = this.inflater.inflate(R.layout.detail_item_image_layout, null);
                holder.imageView = (ImageView) view.findViewById(R.id.content_image);
            } else if (type == 0) {
                view = this.inflater.inflate(R.layout.detail_item_text_layout, null);
                holder.textView = (TextView) view.findViewById(R.id.detail_content);
                // Each new text row replaces activity.zoomController, so it belongs to the most recently
                // inflated text row.
                this.activity.zoomController = new TextZoomController(holder.textView, this.context);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    holder.textView.setTextIsSelectable(true);
                    final ActionBar actionBar = this.activity.getActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                    }
                }
            }
            holder.type = type;
            view.setTag(holder);
        }
        switch (type) {
            case 0:
                holder.textView.setText(Utils.resolveAllHtml(content.message));
                break;
            case 1:
                // show a placeholder until the image is loaded
                holder.imageView.setImageResource(R.drawable.loading_img);
                this.activity.imageLoader.displayImage(content.message, holder.imageView, this.activity.imageOptions);
                // A new listener is set on each bind, so a tap opens the current row's image and
                // not the one the recycled view showed before.
                holder.imageView.setOnClickListener(new DetailImageClickListener(this, content));
                break;
        }
        return view;
    }

    /**
     * Two row types, matching the text (0) and image (1) branches in getView.
     */
    public int getViewTypeCount() {
        return 2;
    }
}
