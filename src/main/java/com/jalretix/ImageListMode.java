/*
 * Holds one image entry: path, file extension, thumbnail, description, width and height strings,
 * and alt text. It can move between Android components through Java serialization or a Parcel, and
 * the Parcel path works only because writeToParcel and CREATOR handle the seven strings in one
 * shared order.
 */
package com.jalretix;

import android.os.Parcel;
import android.os.Parcelable;

import com.library.mode.BaseMode;

import java.io.Serializable;

public class ImageListMode extends BaseMode implements Serializable, Parcelable {
	public ImageListMode() {
		super();
	}

	public ImageListMode(String path) {
		super();
		this.path = path;
	}

	private static final long serialVersionUID = 1L;
	public String path;
	public String ext = ".png";
	public String thumb;
	public String desc;
	public String width;
	public String height;
	public String alt;

	/**
	 * Reads fields in exactly the order writeToParcel writes them: path, thumb, ext, desc, width,
	 * height, alt. Reordering either side silently swaps values, and ext is overwritten here, so
	 * the ".png" default survives only if it was written.
	 */
	public static final Parcelable.Creator<ImageListMode> CREATOR = new Parcelable.Creator<ImageListMode>() {

		@Override
		public ImageListMode createFromParcel(Parcel source) {
			ImageListMode item = new ImageListMode();
			item.path = source.readString();
			item.thumb = source.readString();
			item.ext = source.readString();
			item.desc = source.readString();
			item.width = source.readString();
			item.height = source.readString();
			item.alt = source.readString();
			return item;
		}

		@Override
		public ImageListMode[] newArray(int size) {
			return new ImageListMode[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(path);
		dest.writeString(thumb);
		dest.writeString(ext);
		dest.writeString(desc);
		dest.writeString(width);
		dest.writeString(height);
		dest.writeString(alt);
	}
}
