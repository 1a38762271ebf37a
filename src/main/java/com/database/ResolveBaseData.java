package com.database;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the reply envelope {"code":..,"result":"200","msg":"..","content":..}. mStatus is true
 * only for result "200"; errCode is -1 when the text is not such an envelope. data holds the
 * content as JSON text (null when absent). Never throws.
 */
public class ResolveBaseData {

	public boolean mStatus = false;
	public int errCode = -1;
	public String errMsg = "";
	public String data;

	public ResolveBaseData(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			String result = obj.optString("result");
			mStatus = "200".equals(result);
			errMsg = obj.optString("msg");
			Object content = obj.opt("content");
			// Objects and arrays are kept as JSON text for Core to read again; plain values become
			// their text.
			if (content instanceof JSONObject || content instanceof JSONArray) {
				data = content.toString();
			} else if (content != null && content != JSONObject.NULL) {
				data = String.valueOf(content);
			}
			// This runs last, so a non-numeric result still leaves mStatus, errMsg and data set,
			// with errCode -1.
			errCode = Integer.parseInt(result);
		} catch (Exception e) {
			// not an envelope: mStatus stays false, errCode -1
		}
	}

	public String getData() {
		return data;
	}
}
