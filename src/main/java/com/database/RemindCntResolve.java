/*
 * Converts a successful reply's content into a RemindMode held in user. A conversion error is
 * printed and leaves user null.
 */
package com.database;

import com.library.resolve.DataPackage;
import com.jalretix.RemindMode;

public class RemindCntResolve extends ResolveBaseData {

	public RemindMode user;

	public RemindCntResolve(String jsondata) {
		super(jsondata);

		// Left null unless the reply succeeded.
		if (!mStatus || data == null) {
			return;
		}
		try {
			user = (RemindMode) DataPackage.data2Object(RemindMode.class, data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
