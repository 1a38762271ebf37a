/*
 * Holds one album image's metadata as plain strings, with a Parcelable creator that rebuilds an
 * item from a parcel.
 */
package com.telmefen.msge.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

@SuppressLint("ParcelCreator")
public class AlbumListItem implements Serializable {

	/**
	 * Kept at 1; changing it breaks reading items serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	public String url;
	public String width;
	public String height;
	public String ext;
	public String size;
	public String alt;
	public String brief;
	
	/**
	 * Reads the seven strings in field order, url through brief; parcel data must be written in
	 * that same order or values land in the wrong fields.
	 */
	public static final Parcelable.Creator<AlbumListItem> CREATOR = new Parcelable.Creator<AlbumListItem>() {  
		  
        @Override  
        public AlbumListItem createFromParcel(Parcel source) {  
        	AlbumListItem item = new AlbumListItem();  
        	item.url = source.readString();
        	item.width = source.readString();
			item.height = source.readString();
			item.ext = source.readString();
			item.size = source.readString();
			item.alt = source.readString();
			item.brief = source.readString();
            return item;  
        }  
  
        @Override  
        public AlbumListItem[] newArray(int size) {  
            // Returns an array of the given size with every slot null.
            return new AlbumListItem[size];  
        }  
    };  
}
