package com.database;

import android.content.Context;

import com.telmefen.msge.MyApplication;
import com.telmefen.msge.api.ApiClient;
import com.jalretix.UpLoadImgMode;

import net.tsz.afinal.http.AjaxCallBack;

import java.util.ArrayList;

/**
 * The images of the post being written: the photos, then the "add" tile while fewer than 9 are
 * chosen. It also sends the post itself.
 */
public class UploadImageManager {

	/**
	 * The upper limit on chosen photos. Below it, the last entry is the "add" tile.
	 */
	private static final int MAX_IMAGES = 9;

	private Context context;

	private ArrayList<UpLoadImgMode> listData = new ArrayList<UpLoadImgMode>();

	public UploadImageManager(Context context) {
		this.context = context;
	}

	/**
	 * Starts a new post: no photos, only the "add" tile.
	 */
	public void initList() {
		listData.clear();
		listData.add(new UpLoadImgMode("add"));
	}

	public ArrayList<UpLoadImgMode> getListData() {
		return listData;
	}

	public void setListData(ArrayList<UpLoadImgMode> list) {
		listData = list;
	}

	/**
	 * Adds a photo before the "add" tile; the tile goes once 9 photos are chosen.
	 */
	public void addUploadImageData(UpLoadImgMode mode) {
		// With 8 photos plus the tile there are 9 entries. Adding one makes 10, so the tile at the
		// end is dropped, leaving 9 photos.
		int last = listData.size() - 1;
		if (last >= 0 && "add".equals(listData.get(last).getFile())) {
			listData.add(last, mode);
			if (listData.size() > MAX_IMAGES) {
				listData.remove(listData.size() - 1);
			}
		} else {
			// Without a tile at the end, for example in an empty list, the photo is simply
			// appended.
			listData.add(mode);
		}
	}

	/**
	 * Sends the post of the signed-in user; imageIds is the comma-joined ids of its uploaded images,
	 * or null.
	 */
	public int addPost(String content, int anonymous, String imageIds, AjaxCallBack callBack) {
		return ApiClient.addPost(MyApplication.getUserToken(context), content, anonymous, imageIds, callBack);
	}

	/**
	 * Drops the images once the post has been handled.
	 */
	public void clean() {
		// Clears the list without adding the "add" tile back; initList restores it.
		listData.clear();
	}
}
