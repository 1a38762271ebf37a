/*
 * Each entry point reads one JSON value and walks it recursively. toMap converts an object key by
 * key through convert, which recurses into nested objects and arrays.
 */
package com.library.resolve;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Turns JSON text into LinkedHashMap / ArrayList / Integer or Long / Double / String / Boolean
 * trees for DataPackage. JSON null values are left out. Bad text gives an empty map or list.
 */
public class Core {

	public static LinkedHashMap<String, Object> readjson2ObjMap(String json) {
		try {
			// Only the first value is read, and any text after it is ignored. A null input throws
			// inside the try and so gives the empty map.
			Object value = new JSONTokener(json).nextValue();
			if (value instanceof JSONObject) {
				return toMap((JSONObject) value);
			}
		} catch (Exception e) {
			// not JSON: empty result
		}
		return new LinkedHashMap<String, Object>();
	}

	public static ArrayList<LinkedHashMap<String, Object>> readJson2List(String json) {
		ArrayList<LinkedHashMap<String, Object>> list = new ArrayList<LinkedHashMap<String, Object>>();
		try {
			Object value = new JSONTokener(json).nextValue();
			if (value instanceof JSONArray) {
				JSONArray array = (JSONArray) value;
				for (int i = 0; i < array.length(); i++) {
					Object item = array.opt(i);
					// Array items that are not objects, such as numbers or strings, are skipped,
					// so [1,{"a":2}] gives one map.
					if (item instanceof JSONObject) {
						list.add(toMap((JSONObject) item));
					}
				}
			}
		} catch (Exception e) {
			// not JSON: empty result
		}
		return list;
	}

	private static LinkedHashMap<String, Object> toMap(JSONObject object) {
		LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
		Iterator<String> keys = object.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			Object value = convert(object.opt(key));
			// A key whose value is JSON null is left out, so get on it returns null just as for a
			// missing key.
			if (value != null) {
				map.put(key, value);
			}
		}
		return map;
	}

	private static Object convert(Object value) {
		if (value instanceof JSONObject) {
			return toMap((JSONObject) value);
		}
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++) {
				Object item = convert(array.opt(i));
				// Null items are dropped, so [1,null,2] becomes [1,2] and later indexes shift.
				if (item != null) {
					list.add(item);
				}
			}
			return list;
		}
		if (value == null || value == JSONObject.NULL) {
			return null;
		}
		return value;
	}
}
