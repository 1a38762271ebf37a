/*
 * Converts a successful reply's content into one WebDetailMode. A conversion error is printed and
 * leaves detail null.
 */
package com.database;

import com.library.resolve.DataPackage;
import com.jalretix.WebDetailMode;

public class WebDetailMsgResolve extends ResolveBaseData {

	public WebDetailMode detail;

	public WebDetailMsgResolve(String jsondata) {
		super(jsondata);

		// Left null unless the reply succeeded.
		if (!mStatus || data == null) {
			return;
		}
		try {
			detail = (WebDetailMode) DataPackage.data2Object(WebDetailMode.class, data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
