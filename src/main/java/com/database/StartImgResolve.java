/*
 * Reads content.path into img. Core returns an empty map for absent or non-object content, so then
 * mStatus is cleared even on a 200 reply.
 */
package com.database;

import com.library.resolve.Core;

public class StartImgResolve extends ResolveBaseData {

	public String img;

	public StartImgResolve(String jsondata) {
		super(jsondata);

		// The launch image address is content.path.
		Object path = Core.readjson2ObjMap(data).get("path");
		if (path != null) {
			img = path.toString();
		} else {
			mStatus = false;
		}
	}

}
