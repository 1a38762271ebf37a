// Stand-in for the Baidu Frontia social share SDK's com.baidu.cloudsdk.social.share.ShareContent (not on
// Maven Central).
package com.baidu.cloudsdk.social.share;

import android.graphics.Bitmap;

public class ShareContent {

	public String title;
	public String content;
	public String linkUrl;
	public Bitmap imageData;

	public ShareContent(String title, String content, String linkUrl) {
		this.title = title;
		this.content = content;
		this.linkUrl = linkUrl;
	}

	public ShareContent setImageData(Bitmap bitmap) {
		this.imageData = bitmap;
		return this;
	}
}
