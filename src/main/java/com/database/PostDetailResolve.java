/*
 * Converts a successful reply's content into one ForumItemMode held in content.
 */
package com.database;

import com.library.resolve.DataPackage;
import com.jalretix.ForumItemMode;

public class PostDetailResolve extends ResolveBaseData {

	public ForumItemMode content;

	public PostDetailResolve(String jsondata) {
		super(jsondata);

		// Left null unless the reply succeeded.
		if (!mStatus || data == null) {
			return;
		}
		try {
			content = (ForumItemMode) DataPackage.data2Object(ForumItemMode.class, data);
		} catch (Exception e) {
			// A conversion error is only printed, so content stays null.
			e.printStackTrace();
		}
	}

}
