/*
 * Shows a face-to-face invite screen whose image view displays a QR code built from an invite URL
 * kept in shared preferences. start launches it, onCreate binds the title bar and image view, and
 * initData sets the title, picks the URL and schedules the QR rendering on the image view. When
 * the current account has an avatar, that image is loaded first and handed to the QR builder;
 * otherwise the QR code is built with a null avatar bitmap.
 */
package com.talrera.module.inviteqrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leyi.manghe.R;
import com.talrera.lib.utils.QrCodeUtils;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.SPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.TitleBar;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FaceToFaceActivity extends BaseActivity {

    @BindView(R.id.aid)
    ImageView qr;
    @BindView(R.id.avl)
    TitleBar titleBar;

    public static void start(Context context) {
        Intent intent = new Intent(context, FaceToFaceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills qr and titleBar; both stay null until this runs, and initData dereferences them.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.j1;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("面对面邀请");
        // The first key wins; the empty default makes a missing key fall through to the second
        // key.
        String url = (String) SPUtils.get(App.mContext, "ivt_qrcd_url", "");
        if(TextUtils.isEmpty(url)) {
            url = (String) SPUtils.get(App.mContext, "inviteqrcode_noid", "");
        }
        // When both keys are empty nothing is posted and the image view keeps whatever the layout
        // gave it.
        if(!TextUtils.isEmpty(url)) {
            // A final copy is needed because url is reassigned above and the anonymous Runnable
            // can only capture effectively final locals.
            final String qrUrl = url;
            // Wait for layout so the QR code can be sized to the view
            qr.post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(App.myAccount.data.avatar)) {
                        String imgUrlHead = App.myAccount.data.avatar;
                        String imgUrl;
                        // Absolute URLs, https ones included, are used as they are; a relative
                        // path such as a.png becomes App.LOADIMAGE_URL + "a.png".
                        if (imgUrlHead.startsWith("http")) {
                            imgUrl = imgUrlHead;
                        } else {
                            imgUrl = App.LOADIMAGE_URL + imgUrlHead;
                        }
                        ImageLoader.getInstance().loadImage(imgUrl, ImageUtil.options, new ImageUtil.LoadEndListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap headBm) {
                                QrCodeUtils qrCodeUtils = QrCodeUtils.getInstance();
                                Bitmap qrBm = qrCodeUtils.getQrCodeBitmap(qrUrl, qr.getMeasuredWidth(), qr.getMeasuredHeight(), headBm, App.mContext.getResources(), R.drawable.app_launcher);
                                qr.setImageBitmap(qrBm);
                            }
                        });
                    } else {
                        QrCodeUtils qrCodeUtils = QrCodeUtils.getInstance();
                        Bitmap qrBm = qrCodeUtils.getQrCodeBitmap(qrUrl, qr.getMeasuredWidth(), qr.getMeasuredHeight(), null, App.mContext.getResources(), R.drawable.app_launcher);
                        qr.setImageBitmap(qrBm);
                    }
                }
            });

        }
    }
}
