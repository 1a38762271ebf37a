/*
 * Static java.io.File helpers for creating files and folders, deleting files or whole folder
 * trees, and copying a stream into a file. The creation helpers first build missing parents
 * through ensureParentDirExists and makeDirs. Tree deletion runs through deleteDirContents, which
 * recurses and hands each subfolder to deleteDirQuietly. Some helpers throw RuntimeException on
 * failure, while others print or ignore it.
 */
package com.account;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Recreates the file empty, so any existing file and its contents are deleted first. Throws
     * RuntimeException when creation returns false or fails.
     */
    public static void ensureFileCreated(File file) {
        if (!createFileFresh(file)) {
            throw new RuntimeException(file.getAbsolutePath()
                    + " doesn't be created!");
        }
    }

    public static void ensureDirExists(String path) {
        ensureDirExists(new File(path));
    }

    /**
     * A null or missing file does nothing; only a failed delete of an existing file throws.
     */
    public static void deleteOrThrow(File file) {
        if (file != null && file.exists() && !file.delete()) {
            throw new RuntimeException(file.getAbsolutePath()
                    + " doesn't be deleted!");
        }
    }

    /**
     * Empties the folder and then removes the folder itself. Exceptions are printed rather than
     * rethrown, and the result of the final delete is not checked.
     */
    public static void deleteDirQuietly(String dirName) {
        try {
            deleteDirContents(dirName);
            File dir = new File(dirName);
            dir.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * mkdir creates only the last folder, once ensureParentDirExists has built its parents; the
     * mkdir result is not returned.
     */
    public static void ensureDirExists(File dir) {
        if (!dir.exists()) {
            ensureParentDirExists(dir);
            dir.mkdir();
        }
    }

    /**
     * Returns true only when at least one subfolder was found. A folder holding only files returns
     * false even though those files were deleted, and a missing path or plain file also returns
     * false.
     */
    public static boolean deleteDirContents(String dirName) {
        boolean state = false;
        File dir = new File(dirName);
        if (dir.exists() && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                File child;
                if (dirName.endsWith(File.separator)) {
                    child = new File(dirName + children[i]);
                } else {
                    child = new File(dirName + File.separator + children[i]);
                }
                if (child.isFile()) {
                    child.delete();
                }
                if (child.isDirectory()) {
                    deleteDirContents(dirName + File.separator + children[i]);
                    deleteDirQuietly(dirName + File.separator + children[i]);
                    state = true;
                }
            }
        }
        return state;
    }

    public static void ensureParentDirExists(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            makeDirs(parent);
        }
    }

    public static void makeDirs(File f) {
        if (!f.exists()) {
            if (!f.mkdirs()) {
                String errorStr = "Fail to make "
                        + f.getAbsolutePath();
            }
        }
    }

    /**
     * Copies the stream into the file, creating its folders; false when writing fails.
     */
    public static boolean writeFile(String filePath, InputStream stream, boolean append) {
        File file = new File(filePath);
        ensureParentDirExists(file);
        try {
            // With append true, bytes go after the existing content; with false, the file is
            // truncated first.
            FileOutputStream out = new FileOutputStream(file, append);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = stream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * An IOException from createNewFile is swallowed and reported as false, which
     * ensureFileCreated turns into a RuntimeException.
     */
    private static boolean createFileFresh(File f) {
        ensureParentDirExists(f);
        if (f.exists()) {
            deleteOrThrow(f);
        }
        boolean success = false;
        try {
            success = f.createNewFile();
        } catch (IOException e) {
        }
        return success;
    }
}
