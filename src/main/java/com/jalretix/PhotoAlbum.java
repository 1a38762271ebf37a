package com.jalretix;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One album (media bucket) on the device: its name, photo count as text, the media id of its
 * cover, the path of a photo in it, and its photos.
 */
public class PhotoAlbum implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	/**
	 * The count is text, so parse it before comparing or adding counts.
	 */
	private String count;
	private int coverId;
	private String path;
	/**
	 * Never null. getPhotoList hands out this live list, so adding to it changes the album.
	 */
	private List<PhotoItem> photoList = new ArrayList<PhotoItem>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setCoverId(int coverId) {
		this.coverId = coverId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public List<PhotoItem> getPhotoList() {
		return photoList;
	}
}
