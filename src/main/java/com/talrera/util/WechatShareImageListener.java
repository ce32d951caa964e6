/*
 * Universal Image Loader listener that, when an image arrives, shows it in two image views,
 * renders captureView into a bitmap at most 750 pixels wide and shares it on the wechat platform.
 * Its package-visible fields must be set before loading starts; the other callbacks do nothing.
 */
package com.talrera.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;
import com.talrera.module.base.BaseActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class WechatShareImageListener implements ImageLoadingListener {
    Activity activity;
    View captureView;
    ImageView firstImageView;
    ImageView secondImageView;

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // Both image views must be non-null; a null captureView still gets the images set but
        // nothing is shared.
        firstImageView.setImageBitmap(bitmap);
        secondImageView.setImageBitmap(bitmap);
        if (captureView != null) {
            int w = captureView.getMeasuredWidth();
            int h = captureView.getMeasuredHeight();
            // Width is capped at 750 with aspect ratio kept: 1500×1000 becomes 750×500 at scale
            // 0.5. captureView must already be measured with a non-zero width.
            int outputWidth = Math.min(w, 750);
            int outputHeight = outputWidth * h / w;
            final Bitmap bitmaps = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmaps);
            float scale = 1;
            if (outputWidth != w) {
                scale = outputWidth / (float) w;
            }
            canvas.scale(scale, scale);
            captureView.draw(canvas);
            if (bitmaps != null) {
                ShareParams shareParams = new ShareParams();
                shareParams.setBitmap(bitmaps);
                // activity must be a BaseActivity, or the cast throws.
                APPUtils.ShareManager(ShareManager.SharePlatform.wechat, (BaseActivity) activity, shareParams);
            } else {
                ToastUtil.showToast(activity, "获取图片失败！");
            }
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
