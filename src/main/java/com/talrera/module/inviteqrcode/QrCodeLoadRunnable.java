package com.talrera.module.inviteqrcode;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.talrera.lib.utils.QrCodeUtils;
import com.talrera.module.app.App;
import com.talrera.util.image.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Fills qrImageView with a QR code for qrCodeUrl. Both fields must be set, and the view measured,
 * before run().
 */
class QrCodeLoadRunnable implements Runnable {

    ImageView qrImageView;
    String qrCodeUrl;

    @Override
    public void run() {
        // With an avatar, the QR code is drawn only after the avatar load ends, successfully or not. Without one,
        // it is drawn at once, 20 px larger than the measured size in each direction (200×200
        // becomes 220×220).
        if (!TextUtils.isEmpty(App.myAccount.data.avatar)) {
            String avatar;
            if (App.myAccount.data.avatar.startsWith("http")) {
                avatar = App.myAccount.data.avatar;
            } else {
                avatar = App.LOADIMAGE_URL + App.myAccount.data.avatar;
            }

            ImageLoader.getInstance().loadImage(avatar, ImageUtil.options, new ImageUtil.LoadEndListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    final Bitmap qrCodeBitmap = QrCodeUtils.getInstance().getQrCodeBitmapNoLogo(qrCodeUrl,
                            qrImageView.getMeasuredWidth(), qrImageView.getMeasuredHeight());
                    qrImageView.setImageBitmap(qrCodeBitmap);
                }
            });
        } else {
            final Bitmap qrCodeBitmap = QrCodeUtils.getInstance().getQrCodeBitmapNoLogo(qrCodeUrl,
                    qrImageView.getMeasuredWidth() + 20, qrImageView.getMeasuredHeight() + 20);
            qrImageView.setImageBitmap(qrCodeBitmap);
        }
    }
}
