/*
 * Builds the discover screen: a banner pager with a dot indicator, sixteen category tiles and a
 * search button. onCreateView prepares the image loader, binds views and adapters, registers
 * listeners and then requests banner data. DiscoverBannerCallback fills the shared banners list
 * and calls refreshBanner, which updates the pager, the dot columns and the dot grid width
 * together. The selected page is kept in currentPage, which the dot adapter reads back through
 * DotSource and DiscoverBannerHandler uses to auto-advance. Tile clicks map to a type id and name
 * that open TypeListActivity.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmefen.msge.api.ApiClient;
import com.library.util.DensityUtil;
import com.jalretix.WendaTopMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class DiscoverFragment extends PlaceholderFragment implements
        ViewPager.OnPageChangeListener, View.OnClickListener, AbsListView.OnScrollListener,
        DotIndicatorAdapter.DotSource {

    /**
     * Host activity, set in onAttach, which the fragment lifecycle runs before onCreateView. It is
     * the context for the adapters, the pixel conversion and every activity launched here.
     */
    MainActivity mainActivity;

    private LinearLayout genderItem, zodiacItem, emotionItem, testItem,
            encyclopediaItem, foodItem, homeItem, funItem, outfitItem,
            beautyItem, figureItem, healthItem, travelItem, workplaceItem,
            readingItem, soupItem;
    ViewPager viewPager;
    /**
     * Index of the selected banner page, updated in onPageSelected and read by getDotIndex and the
     * auto-advance handler.
     */
    int currentPage = 0;

    public int getDotCount() {
        return banners.size();
    }

    public int getDotIndex() {
        return currentPage;
    }
    /**
     * Banner data shared by the pager adapter, the dot source, the banner click listeners and the
     * handler; DiscoverBannerCallback replaces its contents after a successful load.
     */
    ArrayList<WendaTopMode> banners = new ArrayList<WendaTopMode>();
    /**
     * Handler's no-argument constructor binds to the Looper of the thread that constructs the
     * fragment, so its messages run there.
     */
    Handler bannerHandler = new DiscoverBannerHandler(DiscoverFragment.this);
    private TextView searchBtn;
    /**
     * Banner container; bindViews sets its height, and the banner callback toggles its visibility.
     */
    FrameLayout bannerLayout;
    private GridView dotGrid;
    private DotIndicatorAdapter dotAdapter;
    private DiscoverBannerAdapter bannerAdapter;

    /**
     * Gives each dot a fixed slot: width is dp2px(mainActivity, 15) times count, so 4 banners get
     * four 15 dp slots and 0 banners a width of 0.
     */
    private void updateDotGrid(int count) {
        ViewGroup.LayoutParams layoutParams = dotGrid.getLayoutParams();
        layoutParams.width = DensityUtil.dp2px(mainActivity, 15) * count;
        dotGrid.setLayoutParams(layoutParams);
    }

    DisplayImageOptions displayOptions;
    ImageLoader imageLoader;

    private void bindViews(View view) {
        bannerLayout = (FrameLayout) view.findViewById(R.id.discover_top_layout);
        searchBtn = (TextView) view.findViewById(R.id.search_btn);
        viewPager = (ViewPager) view.findViewById(R.id.discover_slid_page);
        dotGrid = (GridView) view.findViewById(R.id.discover_dot_grid);
        // Adapters are created after mainActivity is available and attached before banner data
        // arrives, so the pager starts with no pages.
        bannerAdapter = new DiscoverBannerAdapter(this);
        dotAdapter = new DotIndicatorAdapter(DiscoverFragment.this, mainActivity);
        viewPager.setAdapter(bannerAdapter);
        dotGrid.setAdapter(dotAdapter);

        genderItem = (LinearLayout) view
                .findViewById(R.id.type_liangxing_item);
        zodiacItem = (LinearLayout) view.findViewById(R.id.type_xingzuo_item);
        emotionItem = (LinearLayout) view.findViewById(R.id.type_qinggan_item);
        testItem = (LinearLayout) view.findViewById(R.id.type_ceshi_item);
        encyclopediaItem = (LinearLayout) view
                .findViewById(R.id.type_baike_item);
        foodItem = (LinearLayout) view.findViewById(R.id.type_meishi_item);
        homeItem = (LinearLayout) view.findViewById(R.id.type_jiaju_item);
        funItem = (LinearLayout) view.findViewById(R.id.type_lehuo_item);
        outfitItem = (LinearLayout) view.findViewById(R.id.type_chuanda_item);
        beautyItem = (LinearLayout) view.findViewById(R.id.type_meirong_item);
        figureItem = (LinearLayout) view.findViewById(R.id.type_suxing_item);
        healthItem = (LinearLayout) view.findViewById(R.id.type_yangsheng_item);
        travelItem = (LinearLayout) view.findViewById(R.id.type_lvxing_item);
        workplaceItem = (LinearLayout) view
                .findViewById(R.id.type_zhichang_item);
        readingItem = (LinearLayout) view.findViewById(R.id.type_yuedu_item);
        soupItem = (LinearLayout) view.findViewById(R.id.type_jitang_item);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // A 1080 px wide screen gives 1080 / 2.9 ≈ 372.4, which the int cast truncates to 372 px.
        ViewGroup.LayoutParams params = bannerLayout
                .getLayoutParams();
        // banner height scales with the screen width
        params.height = (int) (dm.widthPixels / 2.9f);
        bannerLayout.setLayoutParams(params);
    }


    /**
     * The banner click listener calls this when a banner has a link_id but no link_url.
     */
    void openDetail(String tid) {
        Intent intent = new Intent(mainActivity, DetailActivity.class);
        intent.putExtra("tid", tid);
        mainActivity.startActivity(intent);
    }

    /**
     * Does nothing unless both values are non-empty, which is how a search-button click or an
     * unmatched view in onClick opens no type list.
     */
    private void openTypeList(String typeId, String typeName) {
        if (null != typeId && typeId.length() > 0 && null != typeName
                && typeName.length() > 0) {
            Intent intent = new Intent(mainActivity, TypeListActivity.class);
            intent.putExtra("tag_id", typeId);
            intent.putExtra("tag_name", typeName);
            mainActivity.startActivity(intent);
        }
    }

    /**
     * Must run before any banner page is instantiated, because DiscoverBannerAdapter reads
     * imageLoader and displayOptions for each page.
     */
    private void initImageLoader() {
        imageLoader = ImageLoader.getInstance();
        displayOptions = com.account.ImageOptions.build(R.drawable.home_normal_img);
    }

    /**
     * Needs the views found by bindViews, so it runs after it; every tile and the search button
     * share this fragment's onClick.
     */
    private void bindClickListeners() {
        viewPager.setOnPageChangeListener(this);
        searchBtn.setOnClickListener(this);
        genderItem.setOnClickListener(this);
        zodiacItem.setOnClickListener(this);
        emotionItem.setOnClickListener(this);
        testItem.setOnClickListener(this);
        encyclopediaItem.setOnClickListener(this);
        foodItem.setOnClickListener(this);
        homeItem.setOnClickListener(this);
        funItem.setOnClickListener(this);
        outfitItem.setOnClickListener(this);
        beautyItem.setOnClickListener(this);
        figureItem.setOnClickListener(this);
        healthItem.setOnClickListener(this);
        travelItem.setOnClickListener(this);
        workplaceItem.setOnClickListener(this);
        readingItem.setOnClickListener(this);
        soupItem.setOnClickListener(this);
    }

    /**
     * Call after banners changes: rebuilds the pages, sets one dot column per banner so the dots
     * sit in a single row, and resizes the grid to match.
     */
    final void refreshBanner() {
        bannerAdapter.notifyDataSetChanged();
        dotGrid.setNumColumns(banners.size());
        dotAdapter.notifyDataSetChanged();
        updateDotGrid(banners.size());
    }

    /**
     * Asynchronous: the banner area changes later, in DiscoverBannerCallback, not in this call.
     */
    public void loadBanners() {
        ApiClient.getFindAds(new DiscoverBannerCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.home_discover_layout,
                container, false);
        // Order matters: views and adapters must exist before listeners are set, and the request
        // goes out last so its callback finds them ready.
        initImageLoader();
        bindViews(rootView);
        bindClickListeners();
        loadBanners();
        return rootView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        dotAdapter.notifyDataSetChanged();
        // The handler's next auto-advance then continues from the page just selected by a swipe or
        // by the handler itself.
        currentPage = position;
    }

    @Override
    public void onClick(View v) {
        // Empty defaults stay empty for the search button and for any unmatched view, so
        // openTypeList below opens nothing for them.
        String typeId = "";
        String typeName = "";
        switch (v.getId()) {
            case R.id.search_btn:
                Intent intent = new Intent();
                intent.setClass(mainActivity, HomePageSearchActivity.class);
                mainActivity.startActivity(intent);
                break;
            case R.id.type_liangxing_item:
                typeId = "1";
                typeName = "两性";
                break;
            case R.id.type_xingzuo_item:
                typeId = "2";
                typeName = "星座";
                break;
            case R.id.type_qinggan_item:
                typeId = "3";
                typeName = "情感";
                break;
            case R.id.type_ceshi_item:
                typeId = "4";
                typeName = "测试";
                break;
            case R.id.type_baike_item:
                typeId = "5";
                typeName = "百科";
                break;
            case R.id.type_meishi_item:
                typeId = "6";
                typeName = "美食";
                break;
            case R.id.type_jiaju_item:
                typeId = "7";
                typeName = "家居";
                break;
            case R.id.type_lehuo_item:
                typeId = "8";
                typeName = "乐活";
                break;
            case R.id.type_chuanda_item:
                typeId = "9";
                typeName = "穿搭";
                break;
            case R.id.type_meirong_item:
                typeId = "10";
                typeName = "美容";
                break;
            case R.id.type_suxing_item:
                typeId = "11";
                typeName = "塑型";
                break;
            case R.id.type_yangsheng_item:
                typeId = "12";
                typeName = "养生";
                break;
            case R.id.type_lvxing_item:
                typeId = "13";
                typeName = "旅行";
                break;
            case R.id.type_zhichang_item:
                typeId = "14";
                typeName = "职场";
                break;
            case R.id.type_yuedu_item:
                typeId = "15";
                typeName = "阅读";
                break;
            case R.id.type_jitang_item:
                typeId = "16";
                typeName = "鸡汤";
                break;
        }
        openTypeList(typeId, typeName);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        mainActivity.hideUnreadMark();
    }

}
