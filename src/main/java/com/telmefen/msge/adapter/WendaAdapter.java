/*
 * Binds WebSummaryMode entries to timeline rows of zt_wenda_list_item. Each row shows a month-day
 * date tag, plus a today label and a vertical line whose height depends on the date's
 * relative-time text. It then shows either the cover image or a text block with title and summary,
 * depending on whether a cover exists.
 */
package com.telmefen.msge.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmefen.msge.R;
import com.account.ImageOptions;
import com.account.TimeUtils;
import com.library.util.DateUtil;
import com.library.util.DensityUtil;
import com.jalretix.WebSummaryMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class WendaAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<WebSummaryMode> items;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions = ImageOptions.build(R.drawable.home_normal_img);
	private ImageLoader imageLoader;
	
	public WendaAdapter(Context context,
			ArrayList<WebSummaryMode> items){
		this.context = context;
		this.inflater =  LayoutInflater.from(context);
		this.items = items;
		this.imageLoader = ImageLoader.getInstance();
	}
	
	public WebSummaryMode getItemAt(int index){
		return items.get(index);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		WendaHolder holder;
		if (convertView == null) {
			holder = new WendaHolder(this);
			convertView = inflater.inflate(R.layout.zt_wenda_list_item, null);
			holder.verticalLine = convertView.findViewById(R.id.vertical_line);
			holder.timeTag = (TextView) convertView.findViewById(R.id.time_tag_tv);
			holder.image = (ImageView) convertView.findViewById(R.id.wenda_img);
			holder.today = (TextView) convertView.findViewById(R.id.today_tv);
			holder.title = (TextView) convertView.findViewById(R.id.wenda_title);
			holder.content = (TextView) convertView.findViewById(R.id.wenda_list_item_content);
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.content_layout);
			convertView.setTag(holder);
		} else {
			holder = (WendaHolder) convertView.getTag();
		}

		WebSummaryMode mode = items.get(position);
		if (mode.title != null && mode.title.length() > 0) {
			holder.title.setText(Html.fromHtml(mode.title));
		}
		
		if(mode.date != null && mode.date.length() > 0){
			holder.timeTag.setText(DateUtil.formatStringMDDate(mode.date));
			// If the text from TimeUtils.formatTimeAgo contains the character for "day", the today
			// label is hidden and the line gets a 121 dp minimum height. Otherwise the label shows
			// and the line uses 92 dp.
			if(TimeUtils.formatTimeAgo(mode.date).contains("天")){
				holder.today.setVisibility(View.GONE);
				// The dp value is passed through DensityUtil.dp2px before use as the minimum
				// height.
				holder.verticalLine.setMinimumHeight(DensityUtil.dp2px(context, 121));
			}else{
				holder.today.setVisibility(View.VISIBLE);
				holder.verticalLine.setMinimumHeight(DensityUtil.dp2px(context, 92));
			}
		}
		
		
		// With a cover, the image replaces the text block; without one, the text block shows and
		// the image is hidden, so each row shows exactly one of the two.
		if (mode.cover != null && mode.cover.length() > 0) {
			holder.image.setVisibility(View.VISIBLE);
			holder.contentLayout.setVisibility(View.GONE);
			imageLoader.displayImage(mode.cover, holder.image, displayOptions);
		} else {
			holder.image.setVisibility(View.GONE);
			holder.contentLayout.setVisibility(View.VISIBLE);
			if (mode.title != null && mode.title.length() > 0) {
				// Sets the title as plain text, over the HTML-rendered value set above.
				holder.title.setText(mode.title);
			}
			if (mode.summary != null && mode.summary.length() > 0) {
				holder.content.setText(mode.summary);
			}
		}

		return convertView;
	}

}
