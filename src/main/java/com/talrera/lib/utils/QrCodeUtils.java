package com.talrera.lib.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.talrera.util.LogUtil;

/**
 * QR code pictures for invitations and share posters: black modules on white with a quiet zone,
 * optionally with a logo in the middle (then the code uses the highest error correction, so the
 * covered part can be restored).
 */
public class QrCodeUtils {

    /** Side used when the target view is not measured yet. */
    private static final int DEFAULT_SIZE = 400;

    private static final QrCodeUtils INSTANCE = new QrCodeUtils();

    private QrCodeUtils() {
    }

    public static QrCodeUtils getInstance() {
        return INSTANCE;
    }

    /**
     * @param logo      drawn in the middle; when null, the drawable logoResId is used (0 = none)
     * @return the code picture, or null for an empty or too long text
     */
    public Bitmap getQrCodeBitmap(String content, int width, int height, Bitmap logo, Resources res, int logoResId) {
        return create(content, width, height, loadLogo(logo, res, logoResId), 2);
    }

    public Bitmap getQrCodeBitmapNoLogo(String content, int width, int height) {
        return create(content, width, height, null, 2);
    }

    /**
     * The code for showing face to face on a screen: like {@link #getQrCodeBitmap}, with a wider
     * quiet zone so phones at a distance find it easily.
     */
    public Bitmap getTvQrCodeBitmap(String content, int width, int height, Bitmap logo, Resources res, int logoResId) {
        return create(content, width, height, loadLogo(logo, res, logoResId), 4);
    }

    private static Bitmap loadLogo(Bitmap logo, Resources res, int logoResId) {
        if (logo != null || res == null || logoResId == 0) {
            return logo;
        }
        try {
            return BitmapFactory.decodeResource(res, logoResId);
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap create(String content, int width, int height, Bitmap logo, int quietModules) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        QrMatrix matrix;
        try {
            matrix = QrMatrix.encode(content, logo != null ? QrMatrix.Ecc.H : QrMatrix.Ecc.M);
        } catch (IllegalArgumentException e) {
            LogUtil.e("QrCodeUtils: " + e.getMessage());
            return null;
        }
        int w = width > 0 ? width : DEFAULT_SIZE;
        int h = height > 0 ? height : DEFAULT_SIZE;
        int side = Math.min(w, h);
        int modules = matrix.size + quietModules * 2;
        float cell = side / (float) modules;
        float left = (w - cell * matrix.size) / 2f;
        float top = (h - cell * matrix.size) / 2f;

        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int my = (int) Math.floor((y - top) / cell);
            for (int x = 0; x < w; x++) {
                int mx = (int) Math.floor((x - left) / cell);
                boolean dark = mx >= 0 && my >= 0 && mx < matrix.size && my < matrix.size && matrix.get(mx, my);
                pixels[y * w + x] = dark ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (logo != null) {
            drawLogo(bitmap, logo, cell * matrix.size);
        }
        return bitmap;
    }

    /**
     * The logo takes a fifth of the code's side, on a white rounded plate.
     */
    private static void drawLogo(Bitmap target, Bitmap logo, float codeSide) {
        Canvas canvas = new Canvas(target);
        float logoSide = codeSide / 5f;
        float cx = target.getWidth() / 2f;
        float cy = target.getHeight() / 2f;
        float pad = logoSide / 10f;
        Paint plate = new Paint(Paint.ANTI_ALIAS_FLAG);
        plate.setColor(Color.WHITE);
        canvas.drawRoundRect(new RectF(cx - logoSide / 2f - pad, cy - logoSide / 2f - pad,
                cx + logoSide / 2f + pad, cy + logoSide / 2f + pad), pad, pad, plate);
        Rect dst = new Rect((int) (cx - logoSide / 2f), (int) (cy - logoSide / 2f),
                (int) (cx + logoSide / 2f), (int) (cy + logoSide / 2f));
        canvas.drawBitmap(logo, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
    }
}
