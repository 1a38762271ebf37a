/*
 * Four-column grid of hot category tags; tapping one opens TypeListActivity with its tag id and
 * name. setData keeps the given list and runs setupAdapter, which for more than eight tags inserts
 * a "more" entry at index 7 and caps the height at two rows, else shows all rows. refreshLayout
 * sets that height, notifies the optional FreshListener and refreshes the adapter. The click
 * listener reads the allShown flag set there to treat position 7 as the "more" tile.
 */
package com.telmefen.msge.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.telmefen.msge.R;
import com.telmefen.msge.TypeListActivity;
import com.telmefen.msge.adapter.HotTypeAdapter;
import com.telmefen.msge.bean.HotTypeListInfo;

import java.util.ArrayList;

/**
 * 热门动态分类
 */
public class HotTypeGridView extends GridView{
	private Context context;
	ArrayList<HotTypeListInfo> data;
	HotTypeAdapter adapter;
	private boolean allShown;
	//每行四列
	private final int columns = 4;
	
	public FreshListener freshListener;
	
	public HotTypeGridView(Context context) {
		super(context);
		this.context = context;
		init();
	}
	public HotTypeGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}
	public HotTypeGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	
	private int computeHeight(int count, boolean all) {
		int rowHeight = context.getResources().getDimensionPixelSize(R.dimen.hot_type_gridview_vertical);
		// Rows round up: 9 tags in 4 columns give 2 + 1 = 3 rows, which collapsed mode cuts to 2.
		int rows = count % columns > 0 ? count / columns + 1 : count / columns;
		if (all) {
			//全部展示
			return rows * rowHeight;
		} else {
			//最多展示两行
			if (rows <= 2) {
				return rows * rowHeight;
			} else {
				return 2 * rowHeight;
			}
		}
		
	}
	
	private void init() {
		data = new ArrayList<HotTypeListInfo>();
		//取消按下选中状态
		setSelector(new ColorDrawable(0));
	}

	//------------------------------------------------------------------------------------------------
	
	class HotTypeItemClickListener implements OnItemClickListener{

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			if (allShown) {
				//全部展示
				openTypeList(data.get(position).tag_id, data.get(position).tag_name);
			} else {
				// Collapsed, position 7 is the inserted "more" entry, so its id and name come from
				// the clicked view's tag rather than data.
				if (position == 7) {
					//点击更多
					HotTypeListInfo moreInfo = (HotTypeListInfo) view.getTag();
					openTypeList(moreInfo.tag_id, moreInfo.tag_name);
				} else {
					openTypeList(data.get(position).tag_id, data.get(position).tag_name);
				}
			}
			
		}
		
	}
	
	private void openTypeList(String tagId, String tagName) {
		//打开动态列表数据
		if (tagId != null && tagId.length() > 0 && tagName != null && tagName.length() > 0) {
			Intent intent = new Intent(context, TypeListActivity.class);
			intent.putExtra("tag_id", tagId);
			intent.putExtra("tag_name", tagName);
			context.startActivity(intent);
		}
	}
	
	//------------------------------------------------------------------------------------------------
	
	final void refreshLayout(boolean all) {
		// adapter must already be set; setupAdapter creates it before calling here.
		int height = computeHeight(data.size(), all);
		setNumColumns(columns);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
		
		if (freshListener != null) {
			freshListener.onFresh();
		}
		adapter.notifyDataSetChanged();
		postInvalidate();
	}
	
	private void setupAdapter() {
		if (data.size() > 0) {
			if (data.size() > 8) {
				allShown = false;
				// Nine or more tags: the "more" entry goes in at index 7 of the caller's own list,
				// so two rows show 7 tags plus "more".
				data.add(7, new HotTypeListInfo("-100", "更多", "",0));
			} else {
				allShown = true;
			}
			
			setVisibility(View.VISIBLE);
			adapter = new HotTypeAdapter(context, data);
			setAdapter(adapter);
			
			refreshLayout(allShown);
		} else {
			// An empty list hides the grid, but the click listener is still attached below.
			setVisibility(View.GONE);
		}
		setOnItemClickListener(new HotTypeItemClickListener());
	}
	
	//------------------------------------------------------------------------------------------------
	
	public void setData(ArrayList<HotTypeListInfo> data) {
		this.data = data;
		setupAdapter();
	}
	
	public void setFreshListener(FreshListener freshListener) {
		this.freshListener = freshListener;
	}
	
}
