/*
 * Shows an article's images in a swipeable pager with a page counter, a title, a per-image
 * description and a toolbar, using the ArticleDetailInfo passed in the launching intent under
 * "imglist". onCreate inflates the layout, then initViews finds and wires the widgets, then
 * bindData copies the article fields into them and attaches the pager adapter. Each page change
 * stores its position in currentIndex, which the counter, the description and the save button all
 * read. The toolbar goes back, opens comments for a result, saves the current image into the app
 * directory, toggles the favourite after a login check, or opens a share popup.
 */
package com.telmefen.msge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmefen.msge.bean.ArticleDetailInfo;
import com.jalretix.ImageListMode;
import com.telmefen.msge.api.ApiClient;
import com.account.UserPrefs;
import com.account.AppDirectory;
import com.account.ImageOptions;
import com.account.FileNameUtil;
import com.common.FontUtil;
import com.library.image.DownImageUtil;
import com.library.image.ImageInfo;
import com.library.util.CustomToast;
import com.library.view.LoadDialog;
import com.library.view.SharePopupView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class ShowImgsDetailActivity extends BaseActivity implements OnPageChangeListener,View.OnClickListener {
	RelativeLayout topLayout;
	RelativeLayout bottomLayout;
	/**
	 * Slide animations for the top and bottom bars, loaded in initViews.
	 */
	Animation exitFromTopAnim;
	Animation inFromTopAnim;
	
	Animation exitFromBottomAnim;
	Animation inFromBottomAnim;
	SharePopupView sharePopup;
	/**
	 * Set in bindData: true only when the article's is_collect is 1, alongside the matching
	 * favourite icon.
	 */
	boolean collected;
	boolean loaded;
	private ImageView backButton;
	private ImageView saveButton;
	private ViewPager viewPager;
	private TextView pageCounter;
	private TextView titleView;
	private TextView infoView;
	private TextView commentView;
	LoadDialog loadDialog;
	ImageView favButton;
	private ImageView shareButton;
	ImageLoader imageLoader ;
	/**
	 * 图片个数
	 */
	int imageCount;
	/**
	 * Filled with three new ImageViews in onCreate, before the views are bound.
	 */
	private ImageView[] imageViews = new  ImageView[3];
	/**
	 * 当前页编号
	 */
	private int currentIndex = 0;
	/**
	 * Display options built around the loading_img placeholder drawable.
	 */
	DisplayImageOptions displayOptions = ImageOptions.build(R.drawable.loading_img);
	/**
	 * 适配器
	 */
	private ImagePagerAdapter pagerAdapter;
	private String title;
	private int replyCount;
	private String tid;
	/**
	 * Null when no detail arrived; indexes line up with pager positions and currentIndex.
	 */
	ArrayList<ImageListMode> imageList;
	ArticleDetailInfo detailInfo;
	/**
	 * Lets onActivityResult pick out the comment list's result from any other.
	 */
	private final int commentRequestCode = 8;
    Handler handler = new DetailHandler(this);
	Bitmap bitmap = null;

	private void initViews(){
		loadDialog = new LoadDialog(this,R.style.Theme_Dialog);
		backButton = (ImageView) findViewById(R.id.back_btn);
		saveButton = (ImageView) findViewById(R.id.save_img);
		viewPager = (ViewPager) findViewById(R.id.show_img_page);
		pageCounter = (TextView) findViewById(R.id.img_page);
		pageCounter.setTypeface(FontUtil.getTypeface(this));
		commentView = (TextView) findViewById(R.id.comment_tv);
		titleView = (TextView) findViewById(R.id.img_title);
		infoView = (TextView) findViewById(R.id.img_info);
		favButton = (ImageView) findViewById(R.id.fav_img);
		shareButton = (ImageView) findViewById(R.id.share_img);
		topLayout = (RelativeLayout) findViewById(R.id.top_ly);
		bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
		loaded = true;
		
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		commentView.setOnClickListener(this);
		favButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		
		exitFromTopAnim = AnimationUtils.loadAnimation(this,R.anim.exit_from_top);
		inFromTopAnim = AnimationUtils.loadAnimation(this,R.anim.in_from_top);
		
		exitFromBottomAnim = AnimationUtils.loadAnimation(this,R.anim.exit_from_bottom);
		inFromBottomAnim = AnimationUtils.loadAnimation(this,R.anim.in_from_bottom);
	}
	private void bindData() {
		detailInfo = (ArticleDetailInfo) getIntent().getSerializableExtra("imglist");
		if(detailInfo!=null){
			imageList = detailInfo.imglist;
			title = detailInfo.title;
			replyCount = detailInfo.reply;
			tid = detailInfo.tid;
			// imageCount stays 0 when the list is null or empty, and then bindData sets no
			// description.
			if(imageList!=null && imageList.size()>0){
				imageCount = imageList.size();
			}

			if(title!=null&&title.length()>0){
				titleView.setText(title);
			}
			if(replyCount>0){
				commentView.setText(" "+replyCount);
			}
			// Only 1 counts as collected; any other value shows the plain favourite icon.
			if(detailInfo.is_collect==1){
				collected = true;
				favButton.setImageResource(R.drawable.article_detail_addfav_press);
			}else{
				collected = false;
				favButton.setImageResource(R.drawable.article_detail_addfav);
			}
		}
		pagerAdapter = new ImagePagerAdapter(this,this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(currentIndex);
		// The counter is one-based: position 2 of 5 images reads "3/5".
		pageCounter.setText(String.valueOf((currentIndex+1)).concat("/"+imageCount));
		// The first page gets no page-selected event, so its desc is shown here.
		if(imageCount>0){
			infoView.setText(imageList.get(currentIndex).desc);
		}
		viewPager.setOnPageChangeListener(this);
	}
	private void showSharePopup(){
		sharePopup = new SharePopupView(this,findViewById(android.R.id.content));
		sharePopup.setOnClickListener(new ShareClickListener(this));
		sharePopup.show();
	}
	public void toggleFavorite() {
		if(!UserPrefs.getInstance(this).isLoggedIn()){
			startActivity(new Intent(this,LoginActivity.class));
		}else{
			// Only a return of 0 from collectArticle shows the loading dialog; FavoriteCallback
			// receives the server's answer.
			int result = ApiClient.collectArticle(MyApplication.getUserToken(this), detailInfo.tid, new FavoriteCallback(this,this));
			if(result==0){
				loadDialog.show();
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The comment screen returns its count under "comment_num", shown with the same leading
		// space that bindData uses.
		if(requestCode==commentRequestCode && resultCode==RESULT_OK) {
			int num = data.getIntExtra("comment_num",0);
			commentView.setText(" "+num);
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.back_btn:
				finishWithAnimation(true);
				break;
			case R.id.comment_tv: {
				// Reuses the launching intent, so the comment screen also receives the "imglist"
				// extra alongside tid.
				Intent intent = getIntent();
				intent.putExtra("tid", tid);
				intent.setClass(this, CommentListActivity.class);
				startActivityForResult(intent, commentRequestCode);
			} 
				break;
			case R.id.save_img: {
				ImageListMode mode = imageList.get(currentIndex);
				// Normalizes the extension, e.g. "jpg" becomes ".jpg" while ".png" is kept; the
				// change is written back into the list item.
				if (!mode.ext.contains("."))
					mode.ext = ".".concat(mode.ext);
				// The file name is FileNameUtil.fromUrl of the image URL plus the extension,
				// inside the app directory, so the same image always maps to the same file.
				String filePath = AppDirectory.getInstance(this).getAppDirectory().getAbsolutePath() + File.separator + FileNameUtil.fromUrl(mode.path) + mode.ext;
				File file = new File(filePath);
				// An existing file is not downloaded again; the toast shows its path for 5000 ms.
				if (file.exists()) {
					CustomToast.showToast(this, getString(R.string.save_to) + file.getAbsolutePath(), 5000);
				} else {
					loadDialog.setMessage(getString(R.string.save_ing));
					loadDialog.show();
					ImageInfo info = new ImageInfo();
					info.setPath(file.getAbsolutePath());
					// Downloads the image with an ImageInfo that carries the target path;
					// SaveImageCallBack gets the dialog and the file to finish the save.
					DownImageUtil.getInstance().getBitmap(mode.path, new SaveImageCallBack(this, loadDialog, file), info, this);
				}
			}
				break;
			case R.id.fav_img:
				toggleFavorite();
				break;
			case R.id.share_img:
				showSharePopup();
				break;
			default:
				break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = ImageLoader.getInstance();
		setContentView(R.layout.show_imgs_detail_layout);
		for(int i=0;i<3;i++){
			imageViews[i] = new ImageView(this);
		}
		 // initViews must run first, because bindData writes into the views it looks up.
		 initViews();
		 bindData();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
	}
	@Override
	public void onPageSelected(int position) {
		this.currentIndex = position;
		pageCounter.setText(String.valueOf((currentIndex+1)).concat("/"+imageCount));
		// A null or empty description clears the text, so the previous page's description does not
		// linger.
		String desc = imageList.get(position).desc;
		if(desc!=null && desc.length()>0){
			infoView.setText(desc);
		}else{
			infoView.setText("");
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Stops the shared ImageLoader's running and queued display tasks when the screen leaves
		// the foreground.
		ImageLoader.getInstance().stop();
	}
	
}
