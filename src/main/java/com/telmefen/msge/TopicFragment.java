/*
 * Hosts four child fragments behind a row of tab views and shows one at a time. onAttach keeps the
 * MainActivity, and onCreateView inflates the layout, looks up the tab views, selects tab 0 and
 * registers this fragment as their click handler. Each click maps a layout id to an index for
 * selectTab. Child fragments are created on first selection, then only hidden and shown inside the
 * content container, so each keeps its state across tab switches. onDetach clears the child
 * fragment manager through reflection.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

public class TopicFragment extends PlaceholderFragment implements View.OnClickListener {

	/**
	 * Set in onAttach. resetTabStyles reads resources through it, which works because onAttach
	 * runs before onCreateView builds the views.
	 */
	private MainActivity activity;
	
	/**
	 * UI
	 */
	private TextView titleText;

	private LinearLayout darenTagLayout;
	private TextView darenTagText;
	private LinearLayout tuijianTagLayout;
	private TextView tuijianTagText;
	private LinearLayout wendaTagLayout;
	private TextView wendaTagText;
	private LinearLayout activityTagLayout;
	private TextView activityTagText;
	
	/**
	 * Fragment
	 */
	private FragmentManager childFragmentManager;
	/**
	 * Each of the four child fragments stays null until its tab is first selected.
	 */
	private SpecialFragment tuijianFragment;
	private WendaFragment wendaFragment;
	private ZhuantiFragment activityFragment;
	private DarenFragment darenFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Fetched before inflating, because initViews calls selectTab, which opens a transaction
		// on this manager.
		this.childFragmentManager = this.getChildFragmentManager();
		
		View rootView = inflater.inflate(R.layout.home_zhuanti_layout, container, false);
		prepare();
		initViews(rootView);
		bindListeners();
		return rootView;
	}

	private void prepare() {
		
	}

	/**
	 * 选择Tab
	 * @param index
	 */
	private void selectTab(int index) {
		// 重置所有标签
		resetTabStyles();

		// Each selection first hides every child already created, in the same transaction, so
		// after commit only the chosen one is visible. For example, going from tab 0 to tab 2
		// hides the DarenFragment and adds a new WendaFragment. Returning to tab 0 then hides that
		// fragment and shows the existing DarenFragment.
		FragmentTransaction transaction = childFragmentManager.beginTransaction();
		hideFragments(transaction);

		// An index outside 0 to 3 leaves every tab reset and every child hidden, and commits a
		// transaction that shows nothing.
		switch (index) {
		case 0:
			darenTagText.setTextColor(getResources().getColor(R.color.white));
			darenTagText.setBackgroundResource(R.drawable.zhuanti_tag_selector_bg);
			// A fragment instance can be added to a manager only once, so later selections use
			// show instead of add.
			if (darenFragment == null) {
				darenFragment = new DarenFragment();
				transaction.add(R.id.content, darenFragment);
			} else {
				transaction.show(darenFragment);
			}
			break;
		case 1:
			tuijianTagText.setTextColor(getResources().getColor(R.color.white));
			tuijianTagText.setBackgroundResource(R.drawable.zhuanti_tag_selector_bg);
			// 无推荐就新建，否则就显示
			if (tuijianFragment == null) {
				tuijianFragment = new SpecialFragment();
				transaction.add(R.id.content, tuijianFragment);
			} else {
				transaction.show(tuijianFragment);
			}
			break;
		case 2:
			wendaTagText.setTextColor(getResources().getColor(R.color.white));
			wendaTagText.setBackgroundResource(R.drawable.zhuanti_tag_selector_bg);
			if (wendaFragment == null) {
				wendaFragment = new WendaFragment();
				transaction.add(R.id.content, wendaFragment);
			} else {
				transaction.show(wendaFragment);
			}
			break;
		case 3:
			activityTagText.setTextColor(getResources().getColor(R.color.white));
			activityTagText.setBackgroundResource(R.drawable.zhuanti_tag_selector_bg);
			if (activityFragment == null) {
				activityFragment = new ZhuantiFragment();
				transaction.add(R.id.content, activityFragment);
			} else {
				transaction.show(activityFragment);
			}
			break;
		}
		transaction.commit();
	}

	/**
	 * 隐藏Fragment
	 * 
	 * @param transaction
	 */
	private void hideFragments(FragmentTransaction transaction) {
		// The null checks skip tabs never opened, which have nothing to hide yet.
		if (darenFragment != null) {
			transaction.hide(darenFragment);
		}
		if (tuijianFragment != null) {
			transaction.hide(tuijianFragment);
		}
		if (wendaFragment != null) {
			transaction.hide(wendaFragment);
		}
		if (activityFragment != null) {
			transaction.hide(activityFragment);
		}
	}

	private void initViews(View rootView) {
		titleText = (TextView) rootView.findViewById(R.id.top_title_txt);
		titleText.setText("专题");
		
		darenTagLayout = (LinearLayout) rootView.findViewById(R.id.daren_tag_layout);
		tuijianTagLayout = (LinearLayout) rootView.findViewById(R.id.tuijian_tag_layout);
		wendaTagLayout = (LinearLayout) rootView.findViewById(R.id.wenda_tag_layout);
		activityTagLayout = (LinearLayout) rootView.findViewById(R.id.activity_tag_layout);
		
		darenTagText = (TextView) rootView.findViewById(R.id.daren_tag_tv);
		tuijianTagText = (TextView) rootView.findViewById(R.id.tuijian_tag_tv);
		wendaTagText = (TextView) rootView.findViewById(R.id.wenda_tag_tv);
		activityTagText = (TextView) rootView.findViewById(R.id.activity_tag_tv);

		// Runs before bindListeners, so the first child is shown without any click.
		selectTab(0);
	}

	private void bindListeners() {
		darenTagLayout.setOnClickListener(this);
		tuijianTagLayout.setOnClickListener(this);
		wendaTagLayout.setOnClickListener(this);
		activityTagLayout.setOnClickListener(this);
	}

	/**
	 * 重新设置Tab标签
	 */
	private void resetTabStyles() {
		// Puts every tab back to the default colour and a white background; selectTab then
		// restyles only the selected tab.
		darenTagText.setTextColor(activity.getResources().getColor(R.color.tuijian_item_default));
		darenTagText.setBackgroundResource(R.color.white);
		tuijianTagText.setTextColor(activity.getResources().getColor(R.color.tuijian_item_default));
		tuijianTagText.setBackgroundResource(R.color.white);
		wendaTagText.setTextColor(activity.getResources().getColor(R.color.tuijian_item_default));
		wendaTagText.setBackgroundResource(R.color.white);
		activityTagText.setTextColor(activity.getResources().getColor(R.color.tuijian_item_default));
		activityTagText.setBackgroundResource(R.color.white);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (MainActivity) activity;
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// Drop the support library's child fragment manager so a re-attached fragment gets a fresh one
		try {
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);

		} catch (NoSuchFieldException e) {
			// A missing or inaccessible field is rethrown unchecked, so the detach fails loudly
			// instead of carrying on with the old manager in place.
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Ids of other views match no case and change nothing.
		switch (v.getId()) {
		case R.id.daren_tag_layout:
			selectTab(0);
			break;
		case R.id.tuijian_tag_layout:	// TAB: 推荐
			selectTab(1);
			break;
		case R.id.wenda_tag_layout: 	// TAB: 问答
			selectTab(2);
			break;
		case R.id.activity_tag_layout:	// TAB: 活动
			selectTab(3);
			break;
		}
	}
}
