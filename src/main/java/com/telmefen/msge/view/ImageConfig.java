/*
 * Serializable bundle of public, mutable image display settings with defaults, including an image
 * path that defaults to img.png at the external storage root.
 */
package com.telmefen.msge.view;

import android.os.Environment;

import java.io.File;
import java.io.Serializable;

public class ImageConfig implements Serializable {

    public int type = 0;

    public long interval = 1000;

    public long fadeDuration = 500;

    public long showDuration = 10 * 1000;
    /**
     * 图片文件位置
     */
    public String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath().concat(File.separator).concat("img.png");

}
