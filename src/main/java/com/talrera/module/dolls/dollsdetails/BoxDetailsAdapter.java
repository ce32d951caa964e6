/*
 * Shows a list of image paths as stacked images that fill the row width. Each path goes through
 * APPUtils.getImgUrl and is loaded with Universal Image Loader. When loading completes, the view
 * is resized so its height keeps the bitmap's aspect ratio. Corner rounding depends on the row's
 * place in the list: only the top of the first image and the bottom of the last are rounded, so
 * the images read as one card.
 */
package com.talrera.module.dolls.dollsdetails;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.util.APPUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class BoxDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public BoxDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<String> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        // An empty path skips all binding, so a recycled view keeps whatever image and corners it
        // had before.
        if (!TextUtils.isEmpty(s)) {
            final RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.a21);
            // Caches in memory and on disk, skips scaling, decodes as RGB_565 (2 bytes per pixel,
            // no alpha), and keeps the old bitmap shown until the new one is ready.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.NONE)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .delayBeforeLoading(0)
                    .resetViewBeforeLoading(false)
                    .build();
            ImageLoader.getInstance().displayImage(APPUtils.getImgUrl(s), imageView, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    // Height scales by target width over bitmap width. Example: if
                    // App.screen_width is 1080 and App.dip2px(34) gives 102, the target is 978; a
                    // 489x600 bitmap gives sx 2.0 and a height of 1200.
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int img_width = App.screen_width - App.dip2px(34);            // imageview的宽度
                    float sx = (float) img_width * 1 / width;
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // With no layout params yet, the view is left at its layout size.
                    if (layoutParams != null) {
                        layoutParams.width = img_width;
                        layoutParams.height = (int) (sx * height);
                        imageView.setLayoutParams(layoutParams);
                    }
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });

            // A header, if present, shifts every data row's adapter position by one, so both
            // bounds add that offset. Example: three images with a header sit at positions 1, 2
            // and 3.
            if (getData().size() > 1) {
                if (holder.getAdapterPosition() == (getHeaderLayout() != null ? 1 : 0)) {
                    // The first data row rounds only its top-left and top-right corners.
                    imageView.setCornerRadius(context.getResources().getDimension(R.dimen.nt), context.getResources().getDimension(R.dimen.nt), 0, 0);
                } else if (holder.getAdapterPosition() == getData().size() - 1 + (getHeaderLayout() != null ? 1 : 0)) {
                    // The last data row rounds only its bottom corners; rows between them get
                    // square corners.
                    imageView.setCornerRadius(0, 0, context.getResources().getDimension(R.dimen.nt), context.getResources().getDimension(R.dimen.nt));
                } else {
                    imageView.setCornerRadius(0);
                }
            } else {
                // A single image is both first and last, so all four corners are rounded.
                imageView.setCornerRadius(context.getResources().getDimension(R.dimen.nt));
            }
        }
    }
}
