/*
 * Mutable state for one image upload: file path, image type label and number, order and hotel ids,
 * date, coordinates, progress, a state code and the UploadReturn result. getFile and getFileName
 * are built from the path, type, order id and date, so set those first. setUploadReturn and
 * setUploadReture write the same field.
 */
package com.jalretix;

import java.io.File;

public class UploadImageBean {

    /**
     * Starts at -2 until a state is set, and is public, so it can be written directly as well as
     * through setUploadState.
     */
    public int uploadState = -2;// 发表图片 state；
    private String dateTime;
    private String filePath;
    private int id;
    private String imageType;// 发表图片name
    private int type;
    private UploadReturn uploadReturn;

    // 发表图片photoid
    private int photoId;
    /**
     * Starts empty, so an unset order id adds nothing between the separators in getFileName.
     */
    private String orderId = "";// 订单id
    private double lat;
    private double lon;
    private int progress;
    private String hotelId;

    public String getDate() {
        return dateTime;
    }

    /**
     * Wraps filePath in a new File each call; set the path first, because the File constructor
     * throws NullPointerException on null.
     */
    public File getFile() {
        return new File(filePath);
    }

    /**
     * Joins type, order id and date with double underscores: type 3, order "A1" and date "20" give
     * __3__A1__20, and an unset date prints as null.
     */
    public String getFileName() {
        return "__" + getType() + "__" + getOrderId() + "__" + getDate();
    }

    public String getFilePath() {
        return filePath;
    }

    public String getHotelId() {
        return hotelId;
    }

    public int getId() {
        return id;
    }

    public String getImageType() {
        return imageType;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPhotoId() {
        return photoId;
    }

    public int getProgress() {
        return progress;
    }

    public int getType() {
        return type;
    }

    /**
     * @return the uploadReturn
     */
    public UploadReturn getUploadReturn() {
        return uploadReturn;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setDate(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets the label and the numeric type together; only the number goes into getFileName.
     */
    public void setImageType(String imageType, int type) {
        this.type = type;
        this.imageType = imageType;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * @param uploadReturn
     *            the uploadReturn to set
     */
    public void setUploadReture(UploadReturn uploadReturn) {
        this.uploadReturn = uploadReturn;
    }

    public void setUploadReturn(UploadReturn uploadReturn) {
        this.uploadReturn = uploadReturn;
    }

    public void setUploadState(int state) {
        uploadState = state;
    }

}
