// Stand-in for the Baidu Frontia social share SDK's WeChat callback activity
// com.baidu.cloudsdk.social.share.handler.WeixinShareActivity (not on Maven Central): handles nothing and
// closes.
package com.baidu.cloudsdk.social.share.handler;

import android.app.Activity;
import android.os.Bundle;

public class WeixinShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleIntent();
		finish();
	}

	protected boolean handleIntent() {
		return false;
	}
}
