/*
 * Shows a swipeable gallery of images passed in the intent, with a page counter, and can save the
 * current image to the app directory. initViews builds everything from the intent extras and opens
 * the gallery at the entry whose path matches the given URL. onPageSelected keeps currentIndex and
 * the counter in step with the pager, and the save button uses currentIndex to choose which image
 * to download. A lone URL with no list is wrapped in a one-entry list, so the rest of the code
 * works only with imageList.
 */
package com.telmefen.msge;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.account.AppDirectory;
import com.account.FileNameUtil;
import com.account.ImageOptions;
import com.library.image.DownImageUtil;
import com.library.image.ImageInfo;
import com.library.util.CustomToast;
import com.library.view.LoadDialog;
import com.jalretix.ImageListMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class ShowImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	private void initViews() {
		imageLoader = ImageLoader.getInstance();
		setContentView(R.layout.show_img_layout);
		for (int i = 0; i < 3; i++) {
			pageViews[i] = new ImageView(this);
		}
		loadDialog = new LoadDialog(this, R.style.Theme_Dialog);
		backButton = (ImageView) findViewById(R.id.img_back);
		saveButton = (ImageView) findViewById(R.id.save_img);
		imagePager = (ViewPager) findViewById(R.id.show_img_page);
		pageIndicator = (TextView) findViewById(R.id.img_page);
		leftArrow = (ImageView) findViewById(R.id.left);
		rightArrow = (ImageView) findViewById(R.id.right);
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		imageList = getIntent().getParcelableArrayListExtra("imglist");
		imageUrl = getIntent().getStringExtra("imgurl");
		// With no list in the intent, the single URL becomes one entry with the extension ".png".
		// The save path later adds that extension to the file name.
		if (imageList == null) {
			imageList = new ArrayList<ImageListMode>();
			ImageListMode listMode = new ImageListMode();
			listMode.path = imageUrl;
			listMode.ext = ".png";
			imageList.add(listMode);
		}
		imageCount = imageList.size();
		// The start page is the first entry whose path equals imageUrl. With no match, or no URL,
		// it stays at 0. For example, a URL that matches the third of five entries opens at index
		// 2, and the counter reads "3/5".
		if (imageCount >= 1 && !TextUtils.isEmpty(imageUrl)) {
			for (int i = 0; i < imageCount; i++) {
				if (imageList.get(i).path.equals(imageUrl)) {
					currentIndex = i;
					break;
				}
			}
		}
		isLocalPath = getIntent().getBooleanExtra("is_local_imgpath", false);
		pagerAdapter = new ImagePagerAdapter(this, this);
		imagePager.setAdapter(pagerAdapter);
		imagePager.setCurrentItem(currentIndex);
		// The counter is 1-based: index 0 of 4 images shows "1/4".
		pageIndicator.setText(String.valueOf(currentIndex + 1).concat("/" + imageCount));
		imagePager.setOnPageChangeListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	private ImageView backButton, saveButton;
	private ViewPager imagePager;
	private TextView pageIndicator;
	private ImageView leftArrow, rightArrow;
	private ImagePagerAdapter pagerAdapter;
	private String imageUrl;
	int imageCount;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions = ImageOptions.build(R.drawable.loading_img);
	Bitmap placeholder = null;
	private ImageView[] pageViews = new ImageView[3];
	private int currentIndex = 0;
	ArrayList<ImageListMode> imageList;
	boolean isLocalPath;
	LoadDialog loadDialog;

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		currentIndex = position;
		rightArrow.setVisibility(View.VISIBLE);
		leftArrow.setVisibility(View.VISIBLE);
		pageIndicator.setText(String.valueOf(position + 1).concat("/" + imageCount));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the shared ImageLoader whenever this screen pauses, which halts its running and
		// pending display tasks.
		ImageLoader.getInstance().stop();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finishWithAnimation(true);
			break;
		case R.id.save_img:
			// The target file is the app directory, plus a name from FileNameUtil.fromUrl(path),
			// plus the entry's extension. The same URL therefore maps to the same file. If that
			// file already exists, the user is only shown its location, and nothing is downloaded
			// again.
			ImageListMode listMode = imageList.get(currentIndex);
			String filePath = AppDirectory.getInstance(this).getAppDirectory().getAbsolutePath() + File.separator
					+ FileNameUtil.fromUrl(listMode.path) + listMode.ext;
			File saveFile = new File(filePath);
			if (saveFile.exists()) {
				CustomToast.showToast(this, getString(R.string.save_to) + saveFile.getAbsolutePath(), 5000);
			} else {
				loadDialog.setMessage(getString(R.string.save_ing));
				loadDialog.show();
				ImageInfo info = new ImageInfo();
				info.setPath(saveFile.getAbsolutePath());
				// SaveImageCallBack receives the target file. The loading dialog shown just above
				// is not dismissed anywhere in this method.
				DownImageUtil.getInstance().getBitmap(listMode.path, new SaveImageCallBack(this, saveFile), info, this);
			}
		}
	}

}
