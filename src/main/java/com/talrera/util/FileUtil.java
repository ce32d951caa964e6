package com.talrera.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.talrera.module.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saving pictures and finding files.
 */
public class FileUtil {

    /**
     * Told where a saved picture went: its file path, or null when saving failed.
     */
    public interface OnSaveListener {
        void onSaved(String path);
    }

    private FileUtil() {
    }

    /**
     * The app's own output folder ("&lt;external files&gt;/&lt;subDir&gt;", or the internal files folder
     * when there is no external storage); created when missing.
     */
    public static File getOutputPackagePath(Context context, String subDir) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = TextUtils.isEmpty(subDir) ? base : new File(base, subDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static File picturesDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String extension(Bitmap.CompressFormat format) {
        return format == Bitmap.CompressFormat.PNG ? "png" : format == Bitmap.CompressFormat.JPEG ? "jpg" : "webp";
    }

    /**
     * Saves the picture as a file of the app and adds it to the gallery.
     *
     * @return the file's path, or null when it could not be written.
     */
    public static String saveBitmap(Activity activity, Bitmap bitmap, Bitmap.CompressFormat format) {
        return saveBitmap(activity, bitmap, format, "IMG_" + System.currentTimeMillis() + "." + extension(format));
    }

    /**
     * Saves the picture under the given file name (its extension chooses JPEG or PNG) and adds it
     * to the gallery.
     *
     * @return the file's path, or null when it could not be written.
     */
    public static String saveBitmap(Activity activity, Bitmap bitmap, String fileName) {
        String lower = fileName == null ? "" : fileName.toLowerCase(java.util.Locale.ROOT);
        Bitmap.CompressFormat format = lower.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        return saveBitmap(activity, bitmap, format, fileName);
    }

    /**
     * Saves the picture, then tells the listener (on the calling thread) the path or null.
     */
    public static void saveBitmap(Activity activity, Bitmap bitmap, Bitmap.CompressFormat format, OnSaveListener listener) {
        String path = saveBitmap(activity, bitmap, format);
        if (listener != null) {
            listener.onSaved(path);
        }
    }

    private static String saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String fileName) {
        if (context == null || bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        File file = new File(picturesDir(context), TextUtils.isEmpty(fileName) ? "IMG_" + System.currentTimeMillis() : fileName);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(format, format == Bitmap.CompressFormat.PNG ? 100 : 90, out)) {
                return null;
            }
        } catch (IOException e) {
            LogUtil.e("FileUtil.saveBitmap: " + e);
            return null;
        } finally {
            APPUtils.closeSilently(out);
        }
        addToGallery(context, bitmap, format, file.getName());
        return file.getAbsolutePath();
    }

    /**
     * Best effort: a copy in the shared Pictures collection, so the user finds it in the gallery.
     */
    private static void addToGallery(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String name) {
        try {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, format == Bitmap.CompressFormat.PNG ? "image/png"
                    : format == Bitmap.CompressFormat.JPEG ? "image/jpeg" : "image/webp");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            }
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return;
            }
            OutputStream out = resolver.openOutputStream(uri);
            if (out != null) {
                try {
                    bitmap.compress(format, 100, out);
                } finally {
                    APPUtils.closeSilently(out);
                }
            }
        } catch (Exception e) {
            LogUtil.i("FileUtil: 相册写入失败 " + e.getMessage());
        }
    }

    /**
     * @return the file path behind a file:// or media content:// uri, or null when it has none.
     */
    public static String getFilePathByUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) && App.mContext != null) {
            Cursor cursor = null;
            try {
                cursor = App.mContext.getContentResolver().query(uri,
                        new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                LogUtil.e("FileUtil.getFilePathByUri: " + e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /**
     * @return the drawable drawn into a bitmap of its size (1x1 when it has none), or null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
