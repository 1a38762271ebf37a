/*
 * Shows one article in a WebView, loaded from the server URL with the article id appended, under a
 * bar with back, share, favorite, like, comment and next buttons. onCreate takes the id from the
 * "tid" extra in initViews. It then either loads the page and the article request, or shows an
 * error panel in loadingLayout. Server responses go to helper handler classes that are given this
 * activity. The next button steps nextIndex through the tid list of the app-wide
 * ArticleDetailManager and calls that manager's margin listener when no entry is left. The liked
 * flag goes back to the caller as "laudstate" when the screen closes.
 */
package com.telmefen.msge;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import cn.jpush.android.api.JPushInterface;

import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.bean.ArticleDetailInfo;
import com.jalretix.ImageListMode;
import com.telmefen.msge.init.LocalDataDao;
import com.telmefen.msge.view.LoadErrorRelativeLayout;
import com.common.FontUtil;
import com.account.UserPrefs;
import com.library.util.StringUtils;
import com.database.ArticleDetailManager;
import com.library.util.CustomToast;
import com.library.view.LoadDialog;
import com.library.view.SharePopupView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class DetailActivityNew extends BaseActivity implements View.OnClickListener {

	/**
	 * App-wide manager taken from MyApplication in onCreate. It supplies the list of following
	 * article ids and the listener that is told when that list runs out.
	 */
	private ArticleDetailManager articleManager;
	/**
	 * Put into the result intent as "laudstate" on back press and on the back button.
	 */
	boolean liked = false;
	boolean stateChanged;
	private WebView webView;

	// image
	private ImageView backImg;
	ImageView shareImg;
	ImageView favImg, likeImg, commentImg;
	TextView favSucceedText, likeCountText;
	private ImageView nextImg;

	LoadErrorRelativeLayout loadingLayout;
	private LinearLayout commentLayout;
	private LinearLayout nextLayout;

	SharePopupView sharePopup;
	ArticleDetailInfo articleInfo;
	String articleTid;
	LoadDialog loadDialog;
	Animation exitAnimation;

	private boolean autoLoad = true;
	private ArrayList<ImageListMode> imageList = new ArrayList<ImageListMode>();

	/**
	 * Tags the comment-list launch so onActivityResult can tell its return apart from other
	 * results.
	 */
	private final int requestCode = 10;
	private GestureDetector gestureDetector;

	/**
	 * Configures the WebView, registers the bridge, loads the article page and then fires the
	 * article request. It runs again on every reload (showArticle, onActivityResult), so the
	 * settings are reapplied each time. Example: tid "123" loads server_url +
	 * "index.php?m=mobile&c=explorer&a=article&aid=123".
	 */
	private void loadWebContent(String tid) {
		DetailJsBridge jsBridge = new DetailJsBridge(this);
		WebSettings settings = webView.getSettings();
		// 设置webview可以访问javascript
		settings.setJavaScriptEnabled(true);
		// 设置webview支持缩放
		settings.setBuiltInZoomControls(true);
		// 隐藏原生的缩放控件
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			settings.setDisplayZoomControls(false);
		} else {
			setZoomControlHide(webView);
		}
		// Tells the WebView the network is down, which page scripts see through navigator.onLine.
		webView.setNetworkAvailable(false);

		// 设置垂直滚动条不覆盖在内容上
		webView.setVerticalScrollbarOverlay(false);
		// The same bridge object is reachable from page scripts under both names.
		webView.addJavascriptInterface(jsBridge, "HTMLOUT");
		webView.addJavascriptInterface(jsBridge, "HREFOUT");
		webView.setWebViewClient(new DetailWebViewClient(this));
		webView.loadUrl(getString(R.string.server_url) + "index.php?m=mobile&c=explorer&a=article&aid="
				+ tid);
		webView.setWebChromeClient(new DetailWebChromeClient(this));
		loadComments(tid);
	}

	/**
	 * Sends the user token when logged in and an empty string otherwise. Whatever
	 * getArticleContent returns is passed back, but the callers ignore it.
	 */
	private int loadComments(final String tid) {
		String uid = UserPrefs.getInstance(DetailActivityNew.this)
				.isLoggedIn() ? MyApplication.getUserToken(this) : "";
		return ApiClient
				.getArticleContent(uid, tid,
						new DetailResponseHandler(this));
	}

	// 初始化控件
	private void initViews() {
		loadDialog = new LoadDialog(this, R.style.Theme_Dialog);
		loadDialog.setMessage(getString(R.string.loading_tv));
		webView = (WebView) findViewById(R.id.detail_webview);
		backImg = (ImageView) findViewById(R.id.back);
		shareImg = (ImageView) findViewById(R.id.share);
		favImg = (ImageView) findViewById(R.id.add_fav_img);
		likeCountText = (TextView) findViewById(R.id.dianzan_num);
		likeImg = (ImageView) findViewById(R.id.dianzan_img);
		favSucceedText = (TextView) findViewById(R.id.addcollect_succeed);
		commentImg = (ImageView) findViewById(R.id.dianping_img);
		nextImg = (ImageView) findViewById(R.id.next_img);

		loadingLayout = (LoadErrorRelativeLayout) findViewById(R.id.loading_layout);
		articleTid = getIntent().getStringExtra("tid");
		commentLayout = (LinearLayout) findViewById(R.id.dianping_layout);
		nextLayout = (LinearLayout) findViewById(R.id.next_layout);
		exitAnimation = AnimationUtils.loadAnimation(this,
				R.anim.exit_to_left);
	}

	private void initGestureDetector() {
		// Built with a listener that does nothing, so gestures trigger no action.
		gestureDetector = new GestureDetector(
				new GestureDetector.SimpleOnGestureListener());
	}

	float touchOffset;

	Handler handler = new DetailHandler(this);

	// 分享弹框
	private void showSharePopup() {
		sharePopup = new SharePopupView(this, findViewById(android.R.id.content));
		sharePopup.setOnClickListener(new ShareClickListener(this));
		sharePopup.show();
	}

	/**
	 * Needs initViews to have run first, because it uses the views that initViews binds. Like,
	 * share, favorite and comment start disabled.
	 */
	public void initListeners() {
		favSucceedText.setTypeface(FontUtil.getTypeface(this));
		likeCountText.setTypeface(FontUtil.getTypeface(this));
		likeImg.setOnClickListener(this);
		backImg.setOnClickListener(this);
		shareImg.setOnClickListener(this);
		favImg.setOnClickListener(this);
		commentImg.setOnClickListener(this);
		nextImg.setOnClickListener(this);
		likeImg.setEnabled(false);
		shareImg.setEnabled(false);
		favImg.setEnabled(false);
		commentImg.setEnabled(false);
		loadingLayout.setOnClickListener(new ReloadClickListener(this));
	}

	/**
	 * A like already stored for this tid in LocalDataDao only shows a toast and sends no request.
	 * Otherwise a result of 1 from ApiClient.likeArticle counts as failure and shows a toast. Any
	 * other result shows the loading dialog, which is also passed to LaudResponseHandler. The
	 * logged-in and logged-out branches make the same call with the same arguments.
	 */
	public void likeArticle(final ArticleDetailInfo articleInfo,
			final Context context, final TextView tv) {
		if (LocalDataDao.hasLaud(articleInfo.tid)) {
			CustomToast.showToast(context, R.string.has_laud,
					5000);
		} else {
			final LoadDialog dialog = new LoadDialog(context,
					R.style.Theme_Dialog);
			dialog.setMessage(context.getString(R.string.loading_tv));
			LaudResponseHandler laudHandler = new LaudResponseHandler(this, dialog,
					tv, articleInfo, context);
			if (UserPrefs.getInstance(context)
					.isLoggedIn()) {
				// 用户已登录
				if (ApiClient
						.likeArticle(articleInfo.tid,
								laudHandler) == 1) {
					CustomToast.showToast(context, R.string.laud_error,
							5000);
				} else {
					dialog.show();
				}

			} else {
				// 用户未登录
				if (ApiClient
						.likeArticle(articleInfo.tid,
								laudHandler) == 1) {
					CustomToast.showToast(context, R.string.laud_error,
							5000);
				} else {
					dialog.show();
				}
			}
		}
	}

	/**
	 * 显示新的文章
	 * 
	 * @param tid
	 */
	public void showArticle(String tid) {
		loadingLayout.showLoading();
		articleTid = tid;
		if (ApiClient.isNetworkAvailable()) {
			loadingLayout.setVisibility(View.GONE);
			loadWebContent(articleTid);
		} else {
			loadingLayout.setVisibility(View.VISIBLE);
			loadingLayout.showError(R.string.load_error_net,
					R.drawable.data_error_img);
		}
	}

	/**
	 * A logged-out user is sent to LoginActivity and no request is made. Only a result of 0 from
	 * collectArticle shows the loading dialog; any other result shows nothing.
	 */
	public void addFavorite() {
		if (!UserPrefs.getInstance(this)
				.isLoggedIn()) {
			startActivity(new Intent(this, LoginActivity.class));
		} else {
			if (ApiClient
					.collectArticle(MyApplication
							.getUserToken(this),
							articleInfo.tid,
							new FavoriteResponseHandler(this, this)) == 0) {
				loadDialog.show();
			}
		}
	}

	/**
	 * Starts at 0 and is increased before use, so the first press shows list entry 1.
	 */
	int nextIndex;

	/**
	 * Returns true when a new article is shown. It also returns true when the index is in range
	 * but the entry is null or empty, so the caller does not ask for more. It returns false when
	 * the list is null or the index is past its end; for example, index 3 on a three-entry list
	 * returns false.
	 */
	public boolean showNextArticle(int index) {
		boolean onMargin = false;
		if (articleManager.getNextTidArray() != null
				&& index < articleManager.getNextTidArray().size()) {
			String tid = articleManager.getNextTidArray().get(index);
			if (tid != null && tid.length() > 0) {
				showArticle(tid);
				return true;
			}
			onMargin = true;
		}
		return onMargin;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return from the comment list reloads the page and repeats the article
		// request.
		if (requestCode == this.requestCode
				&& resultCode == RESULT_OK) {
			// 从评论列表页返回
			loadWebContent(articleTid);
		}

	}

	public void onBackPressed() {
		// While the share popup is open, back only closes it.
		if (sharePopup != null && sharePopup.isShowing()) {
			sharePopup.dismiss();
		} else {
			Intent intent = getIntent();
			intent.putExtra("laudstate", liked);
			setResult(RESULT_OK, intent);
			super.onBackPressed();
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back: // 退出
			getIntent().putExtra("laudstate", liked);
			setResult(RESULT_OK, getIntent());
			finishWithAnimation(true);
			break;
		case R.id.share: // 分享
			showSharePopup();
			break;
		case R.id.add_fav_img:// 收藏
			addFavorite();
			break;

		case R.id.dianzan_img: // 点赞
			likeArticle(articleInfo, this, likeCountText);
			break;

		case R.id.dianping_img: // 评论
				Intent intent = getIntent();
				intent.putExtra("tid", articleTid);
				intent.setClass(this, CommentListActivity.class);
				startActivityForResult(intent, requestCode);
			break;
		case R.id.next_img:
			nextImg.setImageResource(R.drawable.article_detail_next_press);
			nextIndex++;
			if (!showNextArticle(nextIndex)) {
				// 达到边界，该加载更多列表内容了
				articleManager.getNextMarginListener()
						.onNextMarginListener();
			}
			nextImg.setImageResource(R.drawable.article_detail_next);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		articleManager = ((MyApplication) getApplicationContext()).getArticleDetailManager();
		setContentView(R.layout.detail_layout_n);
		initViews(); // 初始化控件
		initGestureDetector();
		initListeners();// 设置监听器
		if (ApiClient.isNetworkAvailable()) {
			if (StringUtils.isEmpty(articleTid)) {
				loadingLayout.setVisibility(View.VISIBLE);
				loadingLayout.showError(
						R.string.load_exception_tv,
						R.drawable.exception_img);
			} else {
				loadingLayout.setVisibility(View.GONE);
				loadWebContent(articleTid);
			}

		} else {
			loadingLayout.setVisibility(View.VISIBLE);
			loadingLayout.showError(R.string.load_error_net,
					R.drawable.data_error_img);
		}
		articleManager.setNotifyDataSetChangedByNextTidListListener(new NextTidListListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			// Destroys the WebView so it releases its resources when the activity goes away.
			webView.destroy();
		}
	}

	// 获取webview原生的缩放控件
	public void setZoomControlHide(View webView) {
		try {
			Class classType = Class.forName("android.webkit.WebView");
			Method m = classType.getMethod("getZoomButtonsController");
			ZoomButtonsController zoomButtonsController = (ZoomButtonsController) m
					.invoke(webView);
			zoomButtonsController.getZoomControls().setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the shared ImageLoader's tasks while the screen is not in front.
		ImageLoader.getInstance().stop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports the resume to the JPush SDK.
		JPushInterface.onResume(this);
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
}
