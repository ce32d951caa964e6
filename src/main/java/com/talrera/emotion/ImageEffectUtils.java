package com.talrera.emotion;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes pictures no bigger than needed.
 */
public class ImageEffectUtils {

    private ImageEffectUtils() {
    }

    /**
     * Decodes the file, sampled down by a power of two so that it is still at least
     * reqWidth × reqHeight; null when it can't be decoded.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        if (reqWidth > 0 && reqHeight > 0) {
            while ((height / (sample * 2)) >= reqHeight && (width / (sample * 2)) >= reqWidth) {
                sample *= 2;
            }
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
