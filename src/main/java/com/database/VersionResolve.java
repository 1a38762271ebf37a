/*
 * Reads three content entries whether or not the reply succeeded. An absent download_url or
 * must_upgrade leaves its field null.
 */
package com.database;

import com.library.resolve.Core;

import java.util.LinkedHashMap;

public class VersionResolve extends ResolveBaseData {

	/** 0 when the reply holds no version. */
	public int version_code;
	public String download_url;
	public String must_upgrade;

	public VersionResolve(String jsondata) {
		super(jsondata);

		LinkedHashMap<String, Object> map = Core.readjson2ObjMap(data);
		if (map.get("download_url") != null) {
			download_url = map.get("download_url").toString();
		}
		if (map.get("must_upgrade") != null) {
			must_upgrade = map.get("must_upgrade").toString();
		}
		try {
			// String.valueOf turns a missing entry into "null", which fails to parse. A number 12
			// or the text "12" both give 12.
			version_code = Integer.parseInt(String.valueOf(map.get("version_code")));
		} catch (NumberFormatException e) {
			version_code = 0;
		}
	}

}
