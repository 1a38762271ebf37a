package com.jalretix;

import java.io.Serializable;

/**
 * One photo on the device: its media id and file, whether it is chosen, and the path of its
 * compressed copy once made.
 */
public class PhotoItem implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The id and file are fixed at construction; there are no setters for them.
	 */
	private int photoID;
	private String filePath;
	/**
	 * Null until a compressed copy is made; check it before using it in place of filePath.
	 */
	private String compressPath;
	/**
	 * A new item starts unchosen.
	 */
	private boolean select;

	public PhotoItem(int id, String path) {
		this.photoID = id;
		this.filePath = path;
	}

	public int getPhotoID() {
		return photoID;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getCompressPath() {
		return compressPath;
	}

	public void setCompressPath(String compressPath) {
		this.compressPath = compressPath;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
