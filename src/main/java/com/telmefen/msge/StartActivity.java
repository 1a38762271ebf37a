/*
 * Splash screen. It shows a static splash image, overlays a launch image stored from an earlier
 * run, and requests the next launch ads. onCreate posts two delayed tasks, SplashRunnable after 2
 * s and SplashShowRunnable after 6 s. Back presses are ignored, so the user cannot leave during
 * the splash.
 */
package com.telmefen.msge;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.view.ImageConfig;
import com.telmefen.msge.view.ShowController;
import com.telmefen.msge.view.ShowRelativelayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class StartActivity extends BaseActivity {

	private void initAd() {
		imageConfig = new ImageConfig();
		showView = (ShowRelativelayout) findViewById(R.id.show_start_img);
		showController = new ShowController();
		showView.setClickable(true);
		showView.setOnClickListener(new StartClickListener(this));
		showController.setAnimationListener(new StartAnimationListener(this));
		showView.setController(showController);
		String imgUrl = MyApplication.getStartImage(this);
		// Only a non-null, non-empty stored URL is displayed. Otherwise the ad view keeps what its
		// layout provides.
		if (imgUrl != null && !"".equals(imgUrl)) {
			imageLoader.displayImage(imgUrl, showView.getImage(), displayOptions);
		}
		ApiClient.getLaunchAds(new StartImgCallBack(this));
	}

	ShowRelativelayout showView;
	public ImageView loadImageView;
	ShowController showController;
	ImageConfig imageConfig;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;

	public void jumpToMain() {
		// Fires 6000 ms after it is posted; onCreate calls this once.
		new Handler().postDelayed(new SplashShowRunnable(this), 6000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_layout);
		loadImageView = (ImageView) findViewById(R.id.load_img);
		loadImageView.setClickable(true);
		loadImageView.setImageResource(R.drawable.splash);
		imageLoader = ImageLoader.getInstance();
		// Images are cached on disk and in memory. start_img appears while an image loads and when
		// the URI is empty.
		displayOptions = new DisplayImageOptions.Builder().cacheOnDisc().cacheInMemory()
				.showImageForEmptyUri(R.drawable.start_img).showStubImage(R.drawable.start_img).build();
		initAd();
		jumpToMain();
		new Handler().postDelayed(new SplashRunnable(this), 2000L);
	}

	@Override
	public void onBackPressed() {
	}
}
