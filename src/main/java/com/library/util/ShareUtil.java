/*
 * Builds a share payload from text, link, image URL and bitmap, and hands it to the social-share
 * SDK under the client id from SocialConfig. share sends it directly to one target type, and
 * directShare shows the SDK's picker widget over the activity window. Text is cut to 30 characters
 * and a drawable stands in when no bitmap is given. The fallback used by share sits in a static
 * field, so it is shared by every caller.
 */
package com.library.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.baidu.cloudsdk.IBaiduListener;
import com.baidu.cloudsdk.social.core.MediaType;
import com.baidu.cloudsdk.social.oauth.SocialConfig;
import com.baidu.cloudsdk.social.share.ShareContent;
import com.baidu.cloudsdk.social.share.SocialShare;

public class ShareUtil {

	/**
	 * This static fallback drawable is shared by all callers; share uses it, but directShare does
	 * not.
	 */
	private static int mDefault = R$drawable.loading_normal;

	/**
	 * This is an instance method, yet it writes the static field, so every later share call uses
	 * the new image.
	 */
	public void setDefaultImg(int defId) {
		mDefault = defId;
	}

	public static void share(
			String shareContent,
			String url,
			String imgUrl,
			Bitmap bitmap,
			String type,
			Activity activity, final IBaiduListener listener) {
		// 定制分享内容
		String content = shareContent;
		// shareContent must be non-null. A 45-character text keeps only its first 30 characters,
		// and 30 or fewer pass through unchanged.
		if (shareContent.length() > 30)
			content = shareContent.substring(0, 30);

		// A missing or already recycled bitmap is replaced by decoding mDefault from the
		// activity's resources.
		Bitmap bmp = (bitmap != null && !bitmap.isRecycled()) ? bitmap:BitmapFactory.decodeResource(activity.getResources(), mDefault);

		// 分享内容
		ShareContent shareContentItem = new ShareContent(url, content, imgUrl);
		shareContentItem.setImageData(bmp);

		// 设置分享侦听器
		SocialShare.getInstance(activity,SocialConfig.getInstance(activity).getClientId(MediaType.BAIDU))
				.share(shareContentItem, type, listener, true);
	}

	/***
	 * 弹出图标分享
	 ***/
	public static void directShare(
			String shareContent,
			String url,
			String imgUrl,
			Bitmap bitmap,
			Activity activity, final IBaiduListener listener) {
		// 定制分享内容
		String content = shareContent;
		if (shareContent.length() > 30)
			content = shareContent.substring(0, 30);

		// Only null triggers the fallback here, and it is always loading_normal, so setDefaultImg
		// has no effect on this path.
		Bitmap bmp = (bitmap != null) ? bitmap : BitmapFactory.decodeResource(
				activity.getResources(), R$drawable.loading_normal);

		// 分享内容
		ShareContent shareContentItem = new ShareContent(url, content, imgUrl);
		shareContentItem.setImageData(bmp);
		// The window's decor view anchors the SDK's share widget.
		View anchor = activity.getWindow().getDecorView();
		// 设置分享侦听器
		SocialShare.getInstance(activity,
				SocialConfig.getInstance(activity)
						.getClientId(MediaType.BAIDU)).show(anchor,
				shareContentItem, SocialShare.UIWidgetStyle.DEFAULT, listener);
	}

	/**
	 * 获取地址信息
	 * 
	 * @return Location
	 */
	private static Location getLocation(Context context) {

		// 获取地理位置管理器
		LocationManager mLocationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);

		// 选择最合适的位置提供器
		Criteria criteria = new Criteria();
		// Criteria ask for fine accuracy and low power, with no altitude or bearing, and allow a
		// provider that costs money.
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(true);
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		// With enabledOnly set to false, the chosen provider may currently be disabled.
		String bestProvider = mLocationManager.getBestProvider(criteria, false);

		// This returns the provider's cached last fix without requesting a new one, so the result
		// can be null.
		return mLocationManager
				.getLastKnownLocation(bestProvider);
	}
}
