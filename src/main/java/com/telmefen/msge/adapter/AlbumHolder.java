/*
 * Caches the image, name and count views of one album row for reuse.
 */
package com.telmefen.msge.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumHolder {
	ImageView image;
	TextView name;
	TextView count;
}
