/*
 * Manages JPEG files in a hidden ".missge" folder at the root of external storage.
 * getOrCreateThumbnail maps an image id to a fixed file name. On the first request it decodes the
 * source at reduced size, re-encodes it through compressAndSave and writes it there; later
 * requests return the cached path without reading the source. Other helpers build timestamped
 * names, delete the folder, or delete any tree depth-first.
 */
package com.account;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageFiles {

    /**
     * imageFileUri goes to BitmapFactory.decodeFile, so it must be a plain file path. The absolute
     * path is returned even when createNewFile fails, because that failure is only printed.
     */
    public static String getOrCreateThumbnail(String imageFileUri, int imageId) {
        File imageFile = getImageFileById(imageId);
        String path;
        if (imageFile.exists()) {
            path = imageFile.getAbsolutePath();
        } else {
            try {
                imageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            path = imageFile.getAbsolutePath();

            // Downsample so the decoded image fits roughly within 750x1000
            float maxW = 750;
            float maxH = 1000;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // This first decode only fills outWidth and outHeight, without allocating pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFileUri, opts);
            opts.inJustDecodeBounds = false;
            int width = opts.outWidth;
            int height = opts.outHeight;
            int inSampleSize = 1;
            // Worked example: 3000x2000 gives 3000/750 = 4, decoding near 750x500; 1500x2400 gives
            // 2400/1000 = 2.4, cast down to 2.
            if (width >= height && width > maxW) {
                inSampleSize = (int) (opts.outWidth / maxW);
            } else if (width < height && height > maxH) {
                inSampleSize = (int) (opts.outHeight / maxH);
            }
            if (inSampleSize <= 0) {
                inSampleSize = 1;
            }
            opts.inSampleSize = inSampleSize;

            compressAndSave(path, BitmapFactory.decodeFile(imageFileUri, opts));
        }
        return path;
    }


    public static File getImageDir() {
        // mkdirs also creates any missing parents on first use.
        File path = new File(Environment.getExternalStorageDirectory(), getImageDirName());
        if (!path.exists()) {
            path.mkdirs();
        }
        return path;
    }

    @SuppressLint("SimpleDateFormat")
    public static File createTimestampImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFilename = "missge_" + timeStamp + ".jpg";
        return new File(getImageDir(), imageFilename);
    }

    @SuppressLint("SimpleDateFormat")
    public static File getImageFileById(int id) {
        String imageFilename = "missge_id" + id + ".jpg";
        return new File(getImageDir(), imageFilename);
    }

    /**
     * File.delete removes only an empty folder, so this call has no effect while images remain;
     * deleteRecursively removes a folder that still holds files.
     */
    public static void deleteImageDir() {
        File path = new File(Environment.getExternalStorageDirectory(), getImageDirName());
        if (path.exists()) {
            path.delete();
        }
    }

    // Re-encodes as JPEG, lowering quality until the data is at most 350 KB, then writes it to savePath
    private static Bitmap compressAndSave(String savePath, Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 100;
        // Integer division rounds down, so up to 359,423 bytes counts as 350 and ends the loop.
        while (baos.toByteArray().length / 1024 > 350) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 5;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(
                baos.toByteArray());
        try {
            // An empty path skips the write but still returns the decoded bitmap.
            if (!savePath.equals("")) {
                FileOutputStream fos = new FileOutputStream(new File(savePath));
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Decodes the compressed bytes back into a Bitmap; getOrCreateThumbnail discards this
        // result.
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * Children go before their folder, so the folder is already empty when its own delete runs. A
     * path that is neither a file nor a folder is ignored.
     */
    public static void deleteRecursively(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                for (File f : files) {
                    deleteRecursively(f);
                }

                file.delete();
            } else {
                file.delete();
            }
        }

    }

    public static String getImageDirName() {
        return ".missge";
    }
}
