// Stand-in for the Baidu Frontia social share SDK's com.baidu.cloudsdk.social.share.SocialShare (not on
// Maven Central): nothing leaves the device; a known platform code is reported complete, an unknown one as
// an error, on the main thread. The last content and platform are kept for tests.
package com.baidu.cloudsdk.social.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;
import com.baidu.cloudsdk.social.core.MediaType;

public class SocialShare {

	public enum UIWidgetStyle {
		DEFAULT
	}

	private final Handler handler = new Handler(Looper.getMainLooper());

	public static ShareContent lastContent;
	public static String lastMediaType;

	public static SocialShare getInstance(Context context, String clientId) {
		return new SocialShare();
	}

	public void share(ShareContent content, final String mediaType, final IBaiduListener listener,
			boolean isFullScreen) {
		lastContent = content;
		lastMediaType = mediaType;
		handler.post(new Runnable() {
			@Override
			public void run() {
				for (MediaType type : MediaType.values()) {
					if (type.toString().equals(mediaType)) {
						listener.onComplete();
						return;
					}
				}
				listener.onError(new BaiduException("unknown media type: " + mediaType));
			}
		});
	}

	public void show(View anchor, ShareContent content, UIWidgetStyle style, final IBaiduListener listener) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete();
			}
		});
	}
}
