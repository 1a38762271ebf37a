package com.telmefen.msge.adapter;

/**
 * Reports selection changes; size is the number of photos that can still be picked.
 */
public interface UploadProgressListener {

	/**
	 * 上传进程
	 * 
	 * @param isPlus
	 *            是否选中，true：选中 false：未选中
	 * @param position
	 *            图片在List中的位置
	 * @param size
	 *            剩余可上传图片数
	 */
	public void onProgress(boolean isPlus, int position, int size);
}
