// Stand-in for the Baidu Frontia social share SDK's com.baidu.cloudsdk.IBaiduListener (not on Maven Central).
package com.baidu.cloudsdk;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IBaiduListener {
	void onCancel();

	void onComplete();

	void onComplete(JSONArray array);

	void onComplete(JSONObject object);

	void onError(BaiduException e);
}
