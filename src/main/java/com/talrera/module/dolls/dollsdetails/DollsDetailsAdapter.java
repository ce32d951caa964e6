/*
 * Shows a doll's detail images as a list of full-width pictures. Each path goes through
 * ImageUtil.loadImg and through APPUtils.getImgUrl with Universal Image Loader. When the loader
 * completes, the view is resized to the screen width minus the value of App.dip2px(30), with
 * height keeping the bitmap's aspect ratio. Unlike the box adapter, it sets no corner radius per
 * position.
 */
package com.talrera.module.dolls.dollsdetails;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * 娃娃详情的adapter
 */
public class DollsDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public DollsDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<String> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        // An empty path leaves the recycled view untouched.
        if (!TextUtils.isEmpty(s)) {
            final RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.a21);
            ImageUtil.loadImg((ImageView) holder.getView(R.id.a21), s);
            // Memory and disk caching, no scaling, RGB_565 decoding, and no reset of the view
            // before the new bitmap arrives.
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
                    // Example: if App.screen_width is 1080 and App.dip2px(30) gives 90, the target
                    // width is 990; a 495x300 bitmap gives sx 2.0 and a height of 600.
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int img_width = App.screen_width - App.dip2px(30);            // imageview的宽度
                    float sx = (float) img_width * 1 / width;
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // If the view has no layout params yet, the resize is skipped and the layout's
                    // own size is kept.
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
        }
    }
}
