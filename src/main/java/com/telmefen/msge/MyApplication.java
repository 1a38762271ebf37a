/*
 * Application class that holds process-wide state. Screen metrics and user fields are statics, and
 * the keyword, article-detail and upload managers are created lazily on first use. onCreate stores
 * the instance and initializes push, the date utility, local data, the API client, the data
 * package key map and the image loader. Most user getters read UserPrefs on every call. Only the
 * token is cached in memory, filled by saveSessionToken or on the first read.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import cn.jpush.android.api.JPushInterface;

import com.telmefen.msge.api.ApiClient;
import com.telmefen.msge.init.LocalDataDao;
import com.account.UserPrefs;
import com.database.ArticleDetailManager;
import com.database.KeyWordResult;
import com.database.UploadImageManager;
import com.library.resolve.DataPackage;
import com.library.util.DateUtil;
import com.jalretix.WebContentMap;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class MyApplication extends Application {

	public static int screenHeight;

	public static int screenWidth;
	
	public static int screenDensity;
	/**
	 * Set in onCreate. saveSessionToken uses it as its context, so onCreate must have run first.
	 */
	private static MyApplication instance;
	
	

	/**
	 * A null or empty value makes getUserToken reload the token from UserPrefs on its next call.
	 */
	private static String cachedToken = null;

	private static ArrayList<Activity> allActivity = new ArrayList<Activity>();

	public static String faceUrl = null;
	public static String uid = null;
	public static String sign = null;
	public static String username = null;

	public static String nickname = null;

	public static String password = null;
	public static String avatar = null;
	public static String userArea = null;
	public static String bestNum = null;
	public static String verify = null;
	public static String verifyImgUrl = null;

	private KeyWordResult keyWordResult;
	private ArticleDetailManager articleDetailManager;
	private UploadImageManager uploadImageManager;
	
	
	
	public static String getStartImage(Context context){		
		return UserPrefs.getInstance(context).getStartImage();
	}
	
	public static void saveScreenSize(int width, int height,int density) {
		screenHeight = height;
		screenWidth = width;
		screenDensity=density;
	}

	public static void readScreenSize(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);
		// Stores the width and height in pixels and the density in dpi of the given activity's
		// default display.
		saveScreenSize(metrics.widthPixels, metrics.heightPixels,metrics.densityDpi);
	}
	public static void saveSessionToken(String sessionToken){
		// The token is written to prefs first and then to the cache, so both hold the same value
		// after the call.
		UserPrefs.getInstance(instance).saveLoginToken(sessionToken);
		cachedToken = sessionToken;
	}

    public static String getNickname(Context context) {
    	return UserPrefs.getInstance(context).getNickname();
     }

    public static String getUsername(Context context) {
    	return UserPrefs.getInstance(context).getUsername();
    }

    public static String getPassword(Context context) {
    	return UserPrefs.getInstance(context).getPassword();
    }

    public static String getAvatar(Context context) {
    	return UserPrefs.getInstance(context).getAvatar();
    }

    public static String getVerifyImgUrl(Context context) {
    	return UserPrefs.getInstance(context).getVerifyImgUrl();
    }

    public static String getUid(Context context) {
    	return UserPrefs.getInstance(context).getUserId();
     }

    public static String getBestNum(Context context) {
    	return UserPrefs.getInstance(context).getBestNum();
    }

    public static String getUserToken(Context context) {
    	// Empty counts as missing as well as null, so an empty stored token is read from prefs
    	// again on every call.
    	if(cachedToken == null || TextUtils.isEmpty(cachedToken)){
    		cachedToken = UserPrefs.getInstance(context).getToken();
    	}
        return cachedToken;
    }
	/**
	 * Created on the first call and kept for the life of the process, so every caller shares one
	 * instance.
	 */
	public KeyWordResult getKeyWordResult() {
		if (keyWordResult == null) {
			keyWordResult = new KeyWordResult(this);
		}
		return keyWordResult;
	}

	public void exitApp() {
		// killProcess ends the process at once, so any sign-out or exit work has to run before
		// this line.
		int id = android.os.Process.myPid();
		// 结束进程之前可以把你程序的注销或者退出代码放在这段代码之前

		android.os.Process.killProcess(id);
	}

	public UploadImageManager getUploadImageManager() {
		if (uploadImageManager == null) {
			uploadImageManager = new UploadImageManager(this);
		}
		return uploadImageManager;
	}

	/**
	 * KeyWordResultActivity and MyCommentActivity share this instance, and each sets its own
	 * next-margin listener on it.
	 */
	public ArticleDetailManager getArticleDetailManager() {
		if (articleDetailManager == null) {
			articleDetailManager = new ArticleDetailManager(this);
		}
		return articleDetailManager;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
		new DateUtil(this);
		new LocalDataDao(this);
		new ApiClient(getApplicationContext());
		DataPackage.putKeyConfig(WebContentMap.map);
		// The memory cache is a tenth of the maximum heap; for example, a 256 MB heap gives about
		// 25.6 MB. The loader uses three threads at one below normal priority and names disk cache
		// files by the MD5 of the image URI.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).memoryCacheSize((int)(Runtime.getRuntime().maxMemory()/10)).threadPoolSize(3)
				.threadPriority(Thread.NORM_PRIORITY - 1).discCacheFileNameGenerator(new Md5FileNameGenerator()).build();
		
		ImageLoader.getInstance().init(config);
	}
}
