/*
 * Resolves where the app keeps cache and data files, and measures or deletes file trees.
 * getAPPCacheDirectory and getAPPFilesDirectory use a named subdirectory on external storage only
 * when media is mounted and hasExternalStoragePermission passes. They get that location from
 * getExternalCacheDir or getExternalFilesDir, and fall back to the internal cache or files
 * directory when the subdirectory neither exists nor can be created. deleteDir and getDirSize walk
 * a tree recursively, handling children before their parent.
 */
package com.talrera.emotion;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class StorageUtils {

    /**
     * Permission name passed to checkCallingOrSelfPermission in hasExternalStoragePermission.
     */
    public static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * 删除文件夹
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(children[i]);
                // Stops at the first child that cannot be removed, leaving the remaining children
                // and this directory in place.
                if (!success) { return false; }
            }
        }
        // Children go first because File.delete only removes a directory once it is empty; for a
        // plain file this is the only step.
        return dir.delete();
    }

    /**
     * Returns a directory for accessing application cache
     *
     * @param context           Application context
     * @param customAppCacheDir name of the subdirectory inside the external cache directory
     * @return {@linkplain java.io.File file} of application cache directory
     */
    public static File getAPPCacheDirectory(Context context, String customAppCacheDir) {
        File appCacheDir = null;
        if ((Environment.MEDIA_MOUNTED).equals(Environment.getExternalStorageState())
                && hasExternalStoragePermission(context)) {
            appCacheDir = new File(getExternalCacheDir(context), customAppCacheDir);
        }
        // mkdirs is only tried when the subdirectory is missing, so an existing directory is
        // returned as is and a failed creation falls back to internal storage.
        if (appCacheDir == null || (!appCacheDir.exists() && !appCacheDir.mkdirs())) {
            appCacheDir = context.getCacheDir();
        }
        return appCacheDir;
    }

    public static File getAPPFilesDirectory(Context context, String customAppFilesDir) {
        File appFilesDir = null;
        if ((Environment.MEDIA_MOUNTED).equals(Environment.getExternalStorageState())
                && hasExternalStoragePermission(context)) {
            appFilesDir = new File(getExternalFilesDir(context), customAppFilesDir);
        }
        // Uses the same fallback conditions as getAPPCacheDirectory, but returns the internal files
        // directory.
        if (appFilesDir == null || (!appFilesDir.exists() && !appFilesDir.mkdirs())) {
            appFilesDir = context.getFilesDir();
        }
        return appFilesDir;
    }

    /**
     * 获取指定文件或文件夹大小
     */
    public static long getDirSize(File dir) {
        long result = 0;
        // A missing path counts as 0 bytes, and directories add nothing of their own, only the
        // lengths of the files under them.
        if (dir.exists()) {
            if (dir.isDirectory()) {
                for (File file : dir.listFiles()) {
                    result += getDirSize(file);
                }
            } else {
                result += dir.length();
            }
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public static File getExternalCacheDir(Context context) {
        // When Utils.hasFroyo() holds, the platform method is used; otherwise the path is built by
        // hand as the external root plus /Android/data/<package>/cache/.
        if (Utils.hasFroyo()) {
            return context.getExternalCacheDir();
        }
        String cacheDirPath = "/Android/data/" + context.getPackageName() + "/cache/";
        return new File(Environment.getExternalStorageDirectory().getPath() + cacheDirPath);
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public static File getExternalFilesDir(Context context) {
        if (Utils.hasFroyo()) {
            // A null type asks for the root of the app's external files directory rather than a
            // typed subfolder.
            return context.getExternalFilesDir(null);
        }
        String cacheDirPath = "/Android/data/" + context.getPackageName() + "/files/";
        return new File(Environment.getExternalStorageDirectory().getPath() + cacheDirPath);
    }

    public static boolean hasExternalStoragePermission(Context context) {
        int perm = context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION);
        // Checks both the calling process and the app itself; any result other than
        // PERMISSION_GRANTED counts as not granted.
        return perm == PackageManager.PERMISSION_GRANTED;
    }
}
