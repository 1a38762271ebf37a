package com.account;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    public static void ensureFileCreated(File file) {
        if (!createFileFresh(file)) {
            throw new RuntimeException(file.getAbsolutePath()
                    + " doesn't be created!");
        }
    }

    public static void ensureDirExists(String s) {
        File file = new File(s);
        ensureDirExists(file);
    }

    public static void deleteOrThrow(File file) {
        if (file != null && file.exists() && !file.delete()) {
            throw new RuntimeException(file.getAbsolutePath()
                    + " doesn't be deleted!");
        }
    }

    public static void deleteDirQuietly(String dirName) {
        try {
            deleteDirContents(dirName);
            String filePath = (dirName).toString();
            File myFilePath = new File(filePath);
            myFilePath.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void ensureDirExists(File sdcardDir) {
        if (!sdcardDir.exists()) {
            ensureParentDirExists(sdcardDir);
            sdcardDir.mkdir();
        }
    }

    public static boolean deleteDirContents(String dirName) {
        boolean state = false;
        File dir = new File(dirName);
        if (dir.exists() && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                File k;
                if (dirName.endsWith(File.separator)) {
                    k = new File(dirName + children[i]);
                } else {
                    k = new File(dirName + File.separator + children[i]);
                }
                if (k.isFile()) {
                    k.delete();
                }
                if (k.isDirectory()) {
                    deleteDirContents(dirName + File.separator + children[i]);
                    deleteDirQuietly(dirName + File.separator + children[i]);
                    state = true;
                }
            }
        }
        return state;
    }

    public static void ensureParentDirExists(File sdcardDir) {
        File parent = sdcardDir.getParentFile();
        if (parent != null && !parent.exists()) {
            mkdirsOrLog(parent);
        }
    }

    public static void mkdirsOrLog(File f) {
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
