package com.account;

/**
 * File names for saved images.
 */
public class FileNameUtil {

	/**
	 * The last path segment of an image address, without query and extension: ".../a/b12.jpg?x=1"
	 * gives "b12".
	 */
	public static String fromUrl(String url) {
		// The last '/' gives -1 when there is none, so a bare name like "b12.jpg" is kept whole
		// before trimming.
		String name = url.substring(url.lastIndexOf('/') + 1);
		int query = name.indexOf('?');
		if (query >= 0) {
			name = name.substring(0, query);
		}
		int dot = name.lastIndexOf('.');
		// A dot at index 0 is kept, so a name that only starts with a dot, such as ".jpg", stays
		// ".jpg".
		if (dot > 0) {
			name = name.substring(0, dot);
		}
		return name;
	}
}
