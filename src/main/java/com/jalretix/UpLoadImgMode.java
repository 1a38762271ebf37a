package com.jalretix;

/**
 * Tracks one file's upload. fromId stays null and the state false until they are set.
 */
public class UpLoadImgMode {
	
	private String file;
	private String fromId;
	private boolean uploadSuccess;
	/**
	 * degree is never read or written in this class.
	 */
	private int degree;
	
	/**
	 * 构造函数
	 * @param file 文件名文件路径
	 */
	public UpLoadImgMode(String file) {
		this.file = file;
	}
	
	/**
	 * 获取文件路径
	 * @return 文件完整路径
	 */
	public String getFile() {
		return file;
	}
	
	/**
	 * 获取文件ID
	 * @return 文件ID
	 */
	public String getFromId() {
		return fromId;
	}
	
	/**
	 * 获取文件上传状态
	 * @return true : 上传成功; false : 上传失败
	 */
	public boolean getUploadState() {
		return uploadSuccess;
	}
	
	/**
	 * 设置文件路径
	 * @param file 文件完整路径
	 */
	public void setFile(String file) {
		this.file = file;
	}
	
	/**
	 * 设置文件ID
	 * @param fromId : 文件ID
	 */
	public void setFromId(String fromId) {
		this.fromId = fromId;
	}
	
	/**
	 * 设置上传状态
	 * @param state true:上传成功, false:上传失败
	 */
	public void setUploadState(boolean state) {
		uploadSuccess = state;
	}
}
