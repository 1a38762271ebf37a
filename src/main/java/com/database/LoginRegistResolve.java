/*
 * Reads the user record from a reply's content.userinfo. user stays null for a failed reply, a
 * missing or non-object entry, or a conversion error.
 */
package com.database;

import com.library.resolve.Core;
import com.library.resolve.DataPackage;
import com.jalretix.UserInfoMode;

import java.util.LinkedHashMap;

public class LoginRegistResolve extends ResolveBaseData {

	public UserInfoMode user;

	@SuppressWarnings("unchecked")
	public LoginRegistResolve(String jsondata) {
		super(jsondata);

		// Left null unless the reply succeeded; the payload is content.userinfo.
		if (!mStatus || data == null) {
			return;
		}
		try {
			Object info = Core.readjson2ObjMap(data).get("userinfo");
			// Core gives nested objects as LinkedHashMap, so a string, list or missing key is
			// skipped here.
			if (info instanceof LinkedHashMap) {
				user = (UserInfoMode) DataPackage.data2Object(UserInfoMode.class, (LinkedHashMap<String, Object>) info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
