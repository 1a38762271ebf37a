/*
 * Copies the id, name and address of an uploaded image from a successful reply's content. The
 * three fields stay null on failure or a conversion error.
 */
package com.database;

import com.library.resolve.DataPackage;
import com.jalretix.UpLoadImageMode;

public class UpLoadImageResolve extends ResolveBaseData {

	public String image_id;
	public String image_name;
	public String url;

	public UpLoadImageResolve(String jsondata) {
		super(jsondata);

		if (!mStatus || data == null) {
			return;
		}
		try {
			UpLoadImageMode mode = (UpLoadImageMode) DataPackage.data2Object(UpLoadImageMode.class, data);
			image_id = mode.image_id;
			image_name = mode.image_name;
			url = mode.url;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
