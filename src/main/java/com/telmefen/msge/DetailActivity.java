/*
 * Shows one article. onCreate wires the views and calls showDetail, which paints any cached
 * WebDetailMode from FileCache and then asks ApiClient for a fresh copy through
 * DetailLoadCallBack. parseContent splits the article HTML into alternating text and image cells
 * in contents. bindDetail then adds the article's extra images, refreshes DetailContentAdapter and
 * sets the like and favorite icons, so it needs detail already set. The next-article button reads
 * tids by nextTidIndex from the application-wide ArticleDetailManager, and asks the manager's
 * margin listener for more when the list runs out.
 */
package com.telmefen.msge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.init.LocalDataDao;
import com.dralafen.FileCache;
import com.account.ImageOptions;
import com.account.UserPrefs;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.database.ArticleDetailManager;
import com.library.util.CustomToast;
import com.library.util.LogUtil;
import com.library.util.Utils;
import com.library.view.LoadDialog;
import com.library.view.SharePopupView;
import com.jalretix.DetailContentMode;
import com.jalretix.ImageListMode;
import com.jalretix.WebDetailMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DetailActivity extends BaseActivity implements View.OnClickListener {
	
	ListView detailList;
	
	private ImageView backImg;
	
	ImageLoader imageLoader;
	
	FileCache cache;
	
	WebDetailMode detail;
	
	/**
	 * Display cells for the adapter, rebuilt by bindDetail on each load: text cells have type 0
	 * and image cells type 1, with the text or image path in message.
	 */
	ArrayList<DetailContentMode> contents = new ArrayList<DetailContentMode>();
	
	ImageView shareImg,favImg,dianpingImg;
	
	private ImageView nextImg;
	
	//当前文章的tid
	String tid;
	
	DisplayImageOptions imageOptions = ImageOptions.build(R.drawable.loading_img);
	
	LoadErrorRelativeLayout loadingLayout;
	
	//已经赞过的状态
	boolean hasLauded = false;
	
	private boolean firstLoad = true;
	
	private LinearLayout dianpingLayout,nextLayout;
	
	LoadDialog loadDialog;
	
	//收藏成功提示
	TextView collectSucceedText;
	
	//同图相关的参数
	//图片列表，用来显示同图
	ArrayList<ImageListMode> imageList = new ArrayList<ImageListMode>();
	
	//标题
	TextView titleText;
	
	//时间和评论数
	TextView timeText,replyNumText;
	
	DetailContentAdapter adapter;
	TextView dianzanNum;
	ImageView dianzanImg;
	//底部分享对话框
	SharePopupView sharePopup;
	
	private View headerView;
	
	Animation exitAnimation;
	
	com.telmefen.msge.view.TextZoomController zoomController;
	
	ArticleDetailManager detailManager;
	
	//下篇文章的tid所对应的index
	int nextTidIndex;

	/**
	 * Mirrors detail.is_collect == 1, as set in bindDetail.
	 */
	boolean isCollected;
	
	Handler handler = new AnimationHideHandler(this);
	
	GestureDetector gestureDetector;
	
	float touchY;
	private void initGestureDetector(){
		gestureDetector = new GestureDetector(new DetailGestureListener(this));
	}
	
	private void showSharePopup(){
		sharePopup = new SharePopupView(this, findViewById(android.R.id.content));
		sharePopup.setOnClickListener(new ShareItemListener(this));
		sharePopup.show();
	}

	/**
	 * 请求文章详细信息
	 */
	public int requestDetail(String tid){
		// Guests send an empty token. The ApiClient result is returned unchanged, and callers here
		// treat 1 as the request not being started and show the error view.
		UserPrefs pre = UserPrefs.getInstance(this);
		String token = "";
		if (pre.isLoggedIn()) {
			token = MyApplication.getUserToken(this);
		}
		return ApiClient.getArticleContent(token,tid, new DetailLoadCallBack(this));
	}

	public void showDetail() {
		loadingLayout.showLoading();
		//先从本地缓存读取
		detail = cache.getDetail(tid);
		// A cached copy is shown at once, so the page has content while the network refresh below
		// runs; its reply arrives later through DetailLoadCallBack.
		if (detail != null) {
			loadingLayout.hideLoading();
			if (detail.title != null && !TextUtils.isEmpty(detail.title)) {
				titleText.setText(detail.title);
				titleText.setVisibility(View.VISIBLE);
			}else{
				titleText.setVisibility(View.GONE);
			}
			bindDetail(detail.detail);
		}
		//调用网络接口，刷新文章
		// The error view appears even when a cached copy is already displayed, covering it.
		if (requestDetail(tid) == 1) {
			loadingLayout.showError(R.string.load_error_net,
					R.drawable.data_error_img);
		}
	}

	/**
	 * 赞一下
	 * @param mDetail
	 * @param context
	 */
	public void praise(WebDetailMode mDetail,final Context context,final TextView like){
		// Liked tids are recorded by LocalDataDao, so a second like only shows a toast and sends
		// nothing.
		if (LocalDataDao.hasLaud(mDetail.tid)) {
			CustomToast.showToast(context, R.string.has_laud, 5000);
		}else {
			final LoadDialog dialog = new LoadDialog(context, R.style.Theme_Dialog);
			dialog.setMessage(context.getString(R.string.loading_tv));
			LikeCallBack likeCallBack = new LikeCallBack(this,dialog,like,mDetail,context);
			UserPrefs pre = UserPrefs.getInstance(context);
			if (pre.isLoggedIn()) {
				// A return of 1 from likeArticle means the call did not start, so a toast is shown
				// instead of the dialog.
				if (ApiClient.likeArticle(mDetail.tid, likeCallBack) == 1) {
					CustomToast.showToast(context, R.string.laud_error, 5000);
				}else{
					dialog.show();
				}
			}else{
				if (ApiClient.likeArticle(mDetail.tid, likeCallBack) == 1) {
					CustomToast.showToast(context, R.string.laud_error, 5000);
				}else{
					dialog.show();
				}
			}
		}
	}
	
	/**
	 * 解析正文内容，将其分为文字部分和图片部分，并更新同图所需的列表
	 * @param content
	 * @param mainContents
	 * @throws CloneNotSupportedException
	 */
	public void parseContent(String content,ArrayList<DetailContentMode> mainContents) throws CloneNotSupportedException{
		// 按图片分割原文字，之后用来同图文字间隔
		ArrayList<String> imgRawChars = new ArrayList<String>();
		// Every img tag is collected first so the loop knows how many splits to make. Example:
		// "ab<img src=x>cd" yields one tag; the loop emits text "ab" and one image cell, and the
		// tail emits text "cd", three cells in total.
		String regex = "<img[^>]+>";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(content);
		while (m.find()) {
			imgRawChars.add(m.group());
		}
		int imgCount = imgRawChars.size();
		DetailContentMode detailContentMode = new DetailContentMode();
		// 处理文字和图片的间隔排版
		String contentTxt = content;
		// 将列表中所有图片提取出来
		for (int i = 0; i < imgCount; i++) {
			String img = imgRawChars.get(i);
			// Limit 2 cuts off only the text before the next tag and leaves the rest in contentTxt
			// for the next pass. An empty head means the content started with an image or two
			// images were adjacent, and no text cell is added for it.
			String[] txtArray = contentTxt.split("<img[^>]+>", 2);
			contentTxt = txtArray[1];
			// 文字和图片交替着排版，如果遇到空字符串说明是两张图片之间的位置
			if (!txtArray[0].equals("")) {
				// 给展示内容的单元格赋值
				detailContentMode.message = txtArray[0];
				detailContentMode.type = 0;
				mainContents.add(detailContentMode);
				// Later assignments go to the object clone returns, not to the one already stored
				// in the list.
				detailContentMode = (DetailContentMode) detailContentMode.clone();
			}
			String paths = Utils.resolveImgHtml(img);
			// 给展示内容的单元格赋值
			detailContentMode.message = paths;
			detailContentMode.type = 1;
			// Inline image paths also go into imageList, in reading order.
			imageList.add(new ImageListMode(paths));
			mainContents.add(detailContentMode);
			detailContentMode = (DetailContentMode) detailContentMode.clone();
		}
		// 给展示内容的单元格赋值
		detailContentMode.message = contentTxt;
		// The text after the last tag is always added as a final text cell, even when it is empty.
		detailContentMode.type = 0;
		mainContents.add(detailContentMode);
	}
	
	public void addFavorite(){
		UserPrefs pre = UserPrefs.getInstance(this);
		if(!pre.isLoggedIn()){
			startActivity(new Intent(this,LoginActivity.class));
		}else{
			if(ApiClient.collectArticle(MyApplication.getUserToken(this), detail.tid, new FavCallBack(this,this))==0){
				loadDialog.show();
			}
		}
	}
	
	/**
	 * 根据点击的tid来跳转到具体的页面
	 * @param tid
	 */
	public void loadTid(String tid){
		// Unlike showDetail, this does not read the cache; it waits for the network reply.
		loadingLayout.showLoading();
		this.tid = tid;
		if(requestDetail(this.tid)==1){
			loadingLayout.showError(R.string.load_error_net,
					R.drawable.data_error_img);
		}
	}
	
	/**
	 * 通过list话题列表中近期文章选项，来加载具体某个tid
	 * @param index
	 */
	public boolean loadNextTid(int index){
		boolean hasNext = false;
		// Returns true whenever the index is in range, even if the tid there is empty and nothing
		// loads; it returns false only past the end of the list.
		if(index<detailManager.getNextTidArray().size()){
			String nextTid = detailManager.getNextTidArray().get(index);
			if(nextTid!=null&&nextTid.length()>0){
				loadTid(nextTid);
			}
			hasNext = true;
		}
		return hasNext;
	}
	

	public void bindDetail(String content) {
		// Both lists are cleared first, so a reload from loadTid does not append to the previous
		// article's cells.
		contents.clear();
		imageList.clear();
		// 解析content内容
		try {
			parseContent(content, contents);
		} catch (CloneNotSupportedException e1) {
			e1.printStackTrace();
		}
		//提取图片
		if(detail.image!=null&&detail.image.size()>0){
			try {
				// The article's separate image list follows the inline images in imageList, and it
				// is appended as image cells after all parsed cells.
				imageList.addAll(imageList.size(), detail.image);
				ArrayList<ImageListMode> detailImgs = detail.image;
				DetailContentMode imgContentMode = new DetailContentMode();
				if (detailImgs != null&&detailImgs.size()>0) {
					int detailImgsSize = detailImgs.size();
					for (int k = 0; k < detailImgsSize; k++) {
						imgContentMode.message = detailImgs.get(k).path;
						imgContentMode.type = 1;
						// position is raised before each add; how far it counts depends on clone
						// carrying the field over.
						imgContentMode.position++;
						contents.add(imgContentMode);
						imgContentMode = (DetailContentMode) imgContentMode.clone();
					}
				}
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}
		adapter.notifyDataSetChanged();
		// The like icon follows LocalDataDao's record of liked tids. The favorite icon and
		// isCollected follow is_collect, where only 1 counts as collected.
		if(LocalDataDao.hasLaud(detail.tid)){
			dianzanImg.setBackgroundResource(R.drawable.article_add_like);
		}else{
			dianzanImg.setBackgroundResource(R.drawable.article_like);
		}
		LogUtil.e("TAG", "mDetail.is_collect:  "+detail.is_collect);
		if(detail.is_collect==1){
			isCollected = true;
			favImg.setImageResource(R.drawable.article_detail_addfav_press);
		}else{
			isCollected = false;
			favImg.setImageResource(R.drawable.article_detail_addfav);
		}
	}

	@Override
	public void onBackPressed() {
		// The first back press only closes an open share popup; otherwise the like state goes back
		// to the caller as "laudstate" with RESULT_OK.
		if (sharePopup != null && sharePopup.isShowing()) {
			sharePopup.dismiss();
		} else {
			Intent intent = getIntent();
			intent.putExtra("laudstate", hasLauded);
			setResult(RESULT_OK, intent);
			super.onBackPressed();
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			getIntent().putExtra("laudstate", hasLauded);
			setResult(RESULT_OK, getIntent());
			finishWithAnimation(true);
			break;
		case R.id.share:
			showSharePopup();
			break;
		case R.id.add_fav_img:
			addFavorite();
			break;
		case R.id.dianzan_img:
			praise(detail, DetailActivity.this,dianzanNum);
			break;
		case R.id.dianping_img:
			// The activity's own launching intent is reused, so its existing extras travel to
			// CommentListActivity along with the current tid.
			Intent intent = getIntent();
			intent.putExtra("tid", tid);
			intent.setClass(DetailActivity.this, CommentListActivity.class);
			startActivity(intent);
			break;
		case R.id.next_img:
			nextImg.setImageResource(R.drawable.article_detail_next_press);
			// The index is raised before the lookup, so the first press reads entry 1. When
			// FavActivity.setNextTids filled the list, entry 0 is the article at the position it
			// was given.
			nextTidIndex++;
			if(!loadNextTid(nextTidIndex)){
				detailManager.getNextMarginListener().onNextMarginListener();
			}
			nextImg.setImageResource(R.drawable.article_detail_next);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The manager is application-wide, so the next-tid list and listeners it holds outlive
		// this screen.
		detailManager = ((MyApplication) getApplicationContext()).getArticleDetailManager();
		imageLoader = ImageLoader.getInstance();
		// Same cache name as FavActivity uses.
		cache = new FileCache(DetailActivity.this, "missge");
		setContentView(R.layout.detail_layout_new);
		loadDialog = new LoadDialog(this, R.style.Theme_Dialog);
		loadDialog.setMessage(getString(R.string.loading_tv));

		detailList = (ListView) findViewById(R.id.detail_list);
		backImg = (ImageView) findViewById(R.id.back);
		shareImg = (ImageView) findViewById(R.id.share);
		favImg = (ImageView) findViewById(R.id.add_fav_img);
		dianzanNum = (TextView) findViewById(R.id.dianzan_num);
		dianzanImg = (ImageView) findViewById(R.id.dianzan_img);
		collectSucceedText = (TextView) findViewById(R.id.addcollect_succeed);
		dianpingImg = (ImageView) findViewById(R.id.dianping_img);
		nextImg = (ImageView) findViewById(R.id.next_img);

		loadingLayout = (LoadErrorRelativeLayout) findViewById(R.id.loading_layout);

		headerView = LayoutInflater.from(this).inflate(R.layout.detail_head_layout, null);
		titleText = (TextView) headerView.findViewById(R.id.detail_title);
		timeText = (TextView) headerView.findViewById(R.id.detail_time);
		replyNumText = (TextView) headerView.findViewById(R.id.reply_num);
		
		// The header holding the title, time and reply count is not selectable. It is added before
		// setAdapter, as older ListView versions require.
		detailList.addHeaderView(headerView,null,false);
		adapter = new DetailContentAdapter(this,this);
		detailList.setAdapter(adapter);
		
		// tid must be set before showDetail, which reads it.
		tid = getIntent().getStringExtra("tid");

		dianpingLayout = (LinearLayout) findViewById(R.id.dianping_layout);
		
		nextLayout = (LinearLayout) findViewById(R.id.next_layout);
		
		exitAnimation = AnimationUtils.loadAnimation(this, R.anim.exit_to_left);
		
		//手势监听
		initGestureDetector();
		
		detailList.setOnTouchListener(new DetailTouchListener(this));
		
		dianzanImg.setOnClickListener(this);
		backImg.setOnClickListener(this);
		shareImg.setOnClickListener(this);
		favImg.setOnClickListener(this);
		dianpingImg.setOnClickListener(this);
		nextImg.setOnClickListener(this);
		
		// These four start disabled; nextImg stays enabled.
		dianzanImg.setEnabled(false);
		shareImg.setEnabled(false);
		favImg.setEnabled(false);
		dianpingImg.setEnabled(false);
		
		loadingLayout.setOnClickListener(new DetailRetryListener(this));

		showDetail();
		

		detailManager.setNotifyDataSetChangedByNextTidListListener(new DetailNextTidListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// zoomController is set elsewhere, so it may still be null here.
		if (zoomController != null)
			zoomController.cancelPending();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops ImageLoader's running loads while the screen is not in the foreground.
		imageLoader.stop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	
	
}
