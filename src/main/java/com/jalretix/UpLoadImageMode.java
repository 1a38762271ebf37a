/*
 * Uploaded image result with the image id, image name and url.
 */
package com.jalretix;

import com.library.mode.BaseMode;

public class UpLoadImageMode extends BaseMode {
	
	public String image_id;
	public String image_name;
	public String url;

}
