package com.database;

import android.content.Context;

/**
 * The search result holder the application keeps; the search screen keeps its results itself.
 */
public class KeyWordResult {

	/**
	 * The context is not kept, and the object holds no state.
	 */
	public KeyWordResult(Context context) {
	}
}
