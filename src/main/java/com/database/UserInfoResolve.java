/*
 * Reads the profile from content.userinfo into PersonalUserInfoMode. userInfo stays null for a
 * failed reply, no content, a non-object entry or a conversion error.
 */
package com.database;

import com.library.resolve.Core;
import com.library.resolve.DataPackage;
import com.jalretix.PersonalUserInfoMode;

import java.util.LinkedHashMap;

public class UserInfoResolve extends ResolveBaseData {

	public PersonalUserInfoMode userInfo;

	@SuppressWarnings("unchecked")
	public UserInfoResolve(String jsondata) {
		super(jsondata);

		// Left null unless the reply succeeded; the payload is content.userinfo.
		if (!mStatus || data == null) {
			return;
		}
		try {
			Object info = Core.readjson2ObjMap(data).get("userinfo");
			// Nested objects come from Core as LinkedHashMap, so anything else is skipped.
			if (info instanceof LinkedHashMap) {
				userInfo = (PersonalUserInfoMode) DataPackage.data2Object(PersonalUserInfoMode.class, (LinkedHashMap<String, Object>) info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
