/*
 * Turns JSON text into an object of a given Class or generic Type through one shared Gson
 * instance, which is created on the first call and then reused.
 */
package com.telmefen.msge.bean;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class JsonParser {

	private static Gson mGson;

	/**
	 * Returns null instead of throwing when Gson reports a JsonParseException, so callers must
	 * check the result for null.
	 */
	public static <T> T fromJson(String json, Class<T> clazz) {
		T t = null;
		try {
			t = getGson().fromJson(json, clazz);
		} catch (JsonParseException e) {
			e.printStackTrace();
		}
		return t;
	}

	/**
	 * Use this overload for generic targets such as a typed list, where a Class alone cannot carry
	 * the element type.
	 */
	public static <T> T fromJson(String json, Type type) {
		T t = null;
		try {
			t = getGson().fromJson(json, type);
		} catch (JsonParseException e) {
			e.printStackTrace();
		}
		return t;
	}

	private static Gson getGson() {
		if (mGson == null) {
			mGson = new Gson();
		}
		return mGson;
	}
}
