// Stand-in for the Baidu Frontia social share SDK's com.baidu.cloudsdk.social.oauth.SocialConfig (not on
// Maven Central): no client ids are configured.
package com.baidu.cloudsdk.social.oauth;

import android.content.Context;

import com.baidu.cloudsdk.social.core.MediaType;

public class SocialConfig {

	private static SocialConfig instance;

	public static synchronized SocialConfig getInstance(Context context) {
		if (instance == null) {
			instance = new SocialConfig();
		}
		return instance;
	}

	public String getClientId(MediaType type) {
		return "";
	}
}
