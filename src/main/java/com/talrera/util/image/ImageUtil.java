package com.talrera.util.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.talrera.util.LogUtil;

import java.io.InputStream;

/**
 * Image loading for the whole app: Glide loads urls and drawable ids into their views; the
 * Universal Image Loader {@link #options} serve the share pictures that are drawn to bitmaps.
 * A view whose activity is already gone is left alone. Callers may be on any thread: Glide takes
 * its loads on the main thread, so a load asked for elsewhere is posted there.
 */
public class ImageUtil {

    /** EasyDialog image types. */
    public static final int ROUND_IMAGE = 1;
    public static final int SQUARE_IMAGE = 2;

    /** Plain options for banners: cached, no placeholder. */
    public static final RequestOptions glideOption3 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();

    /** Universal Image Loader options used to fetch avatars for share pictures. */
    public static final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageUtil() {
    }

    private static void onMain(Runnable load) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            load.run();
        } else {
            MAIN.post(load);
        }
    }

    /**
     * @return a RequestManager for the view, or null when its activity is finishing or destroyed.
     */
    private static RequestManager with(ImageView view) {
        if (view == null) {
            return null;
        }
        return with(view.getContext());
    }

    private static RequestManager with(Context context) {
        if (context == null) {
            return null;
        }
        Activity activity = findActivity(context);
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return null;
        }
        try {
            return Glide.with(context);
        } catch (IllegalArgumentException e) {
            LogUtil.e("ImageUtil: " + e.getMessage());
            return null;
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void loadImg(ImageView view, String url) {
        onMain(() -> {
            RequestManager rm = with(view);
            if (rm == null) {
                return;
            }
            rm.load(url).into(view);
        });
    }

    public static void loadImg(ImageView view, int resId) {
        onMain(() -> {
            RequestManager rm = with(view);
            if (rm == null) {
                return;
            }
            rm.load(resId).into(view);
        });
    }

    /**
     * Loads the image cropped to a circle (avatars).
     */
    public static void loadRoundImg(ImageView view, String url) {
        onMain(() -> {
            RequestManager rm = with(view);
            if (rm == null) {
                return;
            }
            rm.load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(view);
        });
    }

    public static void loadRoundImg(ImageView view, int resId) {
        onMain(() -> {
            RequestManager rm = with(view);
            if (rm == null) {
                return;
            }
            rm.load(resId).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(view);
        });
    }

    /**
     * Loads the image with rounded corners of {@code radius} pixels.
     */
    public static void loadSmallRoundImg(ImageView view, String url, int radius) {
        onMain(() -> {
            RequestManager rm = with(view);
            if (rm == null) {
                return;
            }
            rm.load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(Math.max(radius, 1)))).into(view);
        });
    }

    /**
     * Loads the image over the view's current picture: the old picture stays until the new one is
     * ready, and nothing replaces it when the load fails.
     */
    public static void loadOverShapeImg(ImageView view, String url) {
        onMain(() -> {
            RequestManager rm = with(view);
            if (rm == null) {
                return;
            }
            rm.load(url).placeholder(view.getDrawable()).error(view.getDrawable()).dontAnimate().into(view);
        });
    }

    /**
     * Loads the image with a cross-fade from the current picture.
     */
    public static void loadImgWithChange(ImageView view, String url) {
        onMain(() -> {
            RequestManager rm = with(view);
            if (rm == null) {
                return;
            }
            rm.load(url).placeholder(view.getDrawable()).transition(DrawableTransitionOptions.withCrossFade()).into(view);
        });
    }

    public static void loadInto(Context context, String url, ImageView view) {
        onMain(() -> {
            RequestManager rm = with(context);
            if (rm == null || view == null) {
                return;
            }
            rm.load(url).into(view);
        });
    }

    /**
     * Loads without a placeholder or error picture; the listener gets the result.
     */
    public static void loadIntoByNoDefault(Activity activity, String url, ImageView view, RequestListener<Drawable> listener) {
        onMain(() -> {
            RequestManager rm = with(activity);
            if (rm == null || view == null) {
                return;
            }
            rm.load(url).dontAnimate().listener(listener).into(view);
        });
    }

    /**
     * Loads keeping the view's current picture as placeholder; the listener gets the result.
     */
    public static void loadIntoWithPlace(Activity activity, String url, ImageView view, RequestListener<Drawable> listener) {
        onMain(() -> {
            RequestManager rm = with(activity);
            if (rm == null || view == null) {
                return;
            }
            rm.load(url).placeholder(view.getDrawable()).listener(listener).into(view);
        });
    }

    /**
     * Loads an animated GIF; the listener gets the GifDrawable.
     */
    public static void loadGifInto(Activity activity, String url, ImageView view, RequestListener<GifDrawable> listener) {
        onMain(() -> {
            RequestManager rm = with(activity);
            if (rm == null || view == null) {
                return;
            }
            rm.asGif().load(url).listener(listener).into(view);
        });
    }

    /**
     * Decodes a drawable resource with RGB_565 to save memory; null when it can't be decoded.
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = null;
        try {
            is = context.getResources().openRawResource(resId);
            return BitmapFactory.decodeStream(is, null, opt);
        } catch (Exception e) {
            LogUtil.e("ImageUtil.readBitMap: " + e);
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Opens the gallery to pick one picture; the result comes back with {@code requestCode} and
     * the picture's uri as the intent data.
     */
    public static void selectPicture(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A load listener that ends in onLoadingComplete however the load ends: a failed or cancelled
     * load comes there with a null bitmap, so what is drawn after the picture is drawn without it.
     */
    public abstract static class LoadEndListener extends SimpleImageLoadingListener {
        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            onLoadingComplete(imageUri, view, null);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            onLoadingComplete(imageUri, view, null);
        }
    }
}
