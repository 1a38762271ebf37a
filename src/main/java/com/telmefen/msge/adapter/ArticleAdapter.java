/*
 * Binds a list of WebSummaryMode articles to rows of homepage_list_item_layout. Each row has an
 * ArticleHolder that caches its looked-up views. getView reuses recycled rows and resets the cover
 * to a placeholder before the image loader fetches the real one. It then uses one of two display
 * modes fixed at construction. Column-recommend mode hides the category tag and drives the hot
 * icon from column_recommend. The default mode shows the first tag through bindTag and drives the
 * hot icon from index_recommend.
 */
package com.telmefen.msge.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmefen.msge.MyApplication;
import com.telmefen.msge.R;
import com.account.ImageOptions;
import com.database.ArticleDetailManager;
import com.jalretix.WebSummaryMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ArticleAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The initial empty list is replaced by the constructor argument, so the adapter reads the
	 * caller's own list object.
	 */
	private ArrayList<WebSummaryMode> items = new ArrayList<WebSummaryMode>();
	private LayoutInflater inflater;
	/**
	 * Image options with the list placeholder drawable, passed to every cover load in getView.
	 */
	private DisplayImageOptions displayOptions = ImageOptions.build(R.drawable.homepage_list_bg);
	private ImageLoader imageLoader;
	/**
	 * Set once in the constructor. It decides which recommend flag drives the hot icon and whether
	 * tags are shown.
	 */
	private boolean showColumnRecommend;
	// 文章详细缓存操作类
	private ArticleDetailManager articleDetailManager;
	
	public ArticleAdapter(Context context,
			ArrayList<WebSummaryMode> items,boolean showColumnRecommend) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.imageLoader = ImageLoader.getInstance();
		this.showColumnRecommend = showColumnRecommend;
		// The manager comes from the application object, so the context's application must be a
		// MyApplication or this cast throws ClassCastException.
		articleDetailManager = ((MyApplication)this.context.getApplicationContext()).getArticleDetailManager();
	}
	
	/**
	 * Maps a category label to its background drawable and text. Sixteen labels are known, matched
	 * exactly, and any other label hides the view. Callers must make the view visible first, as
	 * getView does, because a recycled row may have been hidden by an earlier unknown label.
	 */
	private void bindTag(String text,TextView typeTag){
		if(text.equals("鸡汤")){
			typeTag.setText("鸡汤");
			typeTag.setBackgroundResource(R.drawable.ji_tang);
		}else if(text.equals("职场")){
			typeTag.setText("职场");
			typeTag.setBackgroundResource(R.drawable.zhi_chang);
		}else if (text.equals("旅行")) {
			typeTag.setBackgroundResource(R.drawable.lv_xing);
			typeTag.setText("旅行");
		} else if (text.equals("养生")) {
			typeTag.setBackgroundResource(R.drawable.yang_sheng);
			typeTag.setText("养生");
		}else if (text.equals("塑型")) {
			typeTag.setBackgroundResource(R.drawable.su_xing);
			typeTag.setText("塑型");
		} else if (text.equals("美容")) {
			typeTag.setBackgroundResource(R.drawable.mei_rong);
			typeTag.setText("美容");
		} else if (text.equals("穿搭")) {
			typeTag.setBackgroundResource(R.drawable.chuan_da);
			typeTag.setText("穿搭");
		} else if (text.equals("乐活")) {
			typeTag.setBackgroundResource(R.drawable.le_huo);
			typeTag.setText("乐活");
		} else if (text.equals("家居")) {
			typeTag.setBackgroundResource(R.drawable.jia_ju);
			typeTag.setText("家居");
		} else if (text.equals("美食")) {
			typeTag.setBackgroundResource(R.drawable.mei_shi);
			typeTag.setText("美食");
		} else if (text.equals("百科")) {
			typeTag.setBackgroundResource(R.drawable.bai_ke);
			typeTag.setText("百科");
		} else if (text.equals("测试")) {
			typeTag.setBackgroundResource(R.drawable.ce_shi);
			typeTag.setText("测试");
		} else if (text.equals("情感")) {
			typeTag.setBackgroundResource(R.drawable.qing_gan);
			typeTag.setText("情感");
		}else if (text.equals("星座")) {
			typeTag.setBackgroundResource(R.drawable.xing_zuo);
			typeTag.setText("星座");
		}else if (text.equals("两性")) {
			typeTag.setBackgroundResource(R.drawable.liang_xing);
			typeTag.setText("两性");
		}else if (text.equals("阅读")) {
			typeTag.setBackgroundResource(R.drawable.yue_du);
			typeTag.setText("阅读");
		}else {
			// An unknown label hides the tag instead of showing text without a colored background.
			typeTag.setVisibility(View.GONE);
		}
	}

	
	/**
	 * Throws IndexOutOfBoundsException for a position outside 0 to getCount() minus 1.
	 */
	public WebSummaryMode getItemAt(int position){
		return items.get(position);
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
		// The row id is just the position, so ids shift when items are removed or reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleHolder holder;
		// A new row is inflated and its child views are looked up once. A recycled row gets its
		// holder back from the view tag, which skips the findViewById calls.
		if (convertView == null) {
			holder = new ArticleHolder(this);
			convertView = inflater.inflate(R.layout.homepage_list_item_layout,
					null);
			holder.title = (TextView) convertView.findViewById(R.id.item_title);
			holder.image = (ImageView) convertView.findViewById(R.id.item_img);
			holder.likeNum = (TextView) convertView.findViewById(R.id.like_num);
			holder.summary = (TextView) convertView
					.findViewById(R.id.item_summary);
			holder.likeImg = (ImageView) convertView
					.findViewById(R.id.like_img);
			holder.typeTag = (TextView) convertView
					.findViewById(R.id.item_type_tv);
			holder.hotImg = (ImageView) convertView
					.findViewById(R.id.hot_img);
			convertView.setTag(holder);

		} else {
			holder = (ArticleHolder) convertView.getTag();
		}
		
		// The background selector is reapplied on each bind, including for recycled rows.
		convertView.setBackgroundResource(R.drawable.homepage_list_selecter);
		
		WebSummaryMode mode = items.get(position);
		if (mode.title != null && mode.title.length() > 0) {
			// Html.fromHtml renders any markup in the title as styled text.
			holder.title.setText(Html.fromHtml(mode.title));
		}
		
		// Resetting to the placeholder first keeps a recycled row from showing the previous
		// article's cover while the new one loads, or when this article has no cover.
		holder.image.setImageResource(R.drawable.homepage_list_bg);
		if (mode.cover != null && mode.cover.length() > 0) {
			imageLoader.displayImage(mode.cover, holder.image,
					displayOptions);
		}

		if (mode.summary != null && mode.summary.length() > 0) {
			holder.summary.setText(mode.summary);
		}
		
		//showColumnRecommend 时按栏目推荐显示热门图标，否则显示标签并按首页推荐显示热门图标
		if(showColumnRecommend){
			holder.typeTag.setVisibility(View.GONE);
			// Only the exact string "1" marks the article as column-recommended; null or any other
			// value hides the hot icon.
			if(mode.column_recommend != null && mode.column_recommend.equals("1")){
				holder.hotImg.setVisibility(View.VISIBLE);
			}else{
				holder.hotImg.setVisibility(View.GONE);
			}
		}else{
			// Only the first tag is shown. The view is made visible here before bindTag, which may
			// hide it again.
			if(mode.tag != null && mode.tag.size() > 0){
				holder.typeTag.setVisibility(View.VISIBLE);
				bindTag(mode.tag.get(0),holder.typeTag);
			}else{
				holder.typeTag.setVisibility(View.GONE);
			}
			// Same rule for home-page recommendation: "1" shows the hot icon and anything else
			// hides it.
			if(mode.index_recommend != null && mode.index_recommend.equals("1")){
				holder.hotImg.setVisibility(View.VISIBLE);
			}else{
				holder.hotImg.setVisibility(View.GONE);
			}
		}
		
		
		
		// A like count of zero or less shows an empty label. For example, like 12 shows "12" and
		// like 0 shows "".
		if(mode.like > 0){
			holder.likeNum.setText(mode.like+"");
		}else{
			holder.likeNum.setText("");
		}

		return convertView;
	}
}
