/*
 * Builds a shareable poster view from a randomly chosen layout, fills in the signed-in user's
 * invite code, nickname and avatar, draws a QR code for a link read from SPUtils, and then hands
 * the result to ShareDialog. The flag decides which stored link is used and whether personal text
 * is shown. creatShareView returns the view at once and signals its listener when the QR code is
 * drawn, while creatShareViewBack delivers the view only through its listener. QR drawing is
 * posted to the activity's UI thread and, when an avatar exists, waits for an asynchronous avatar
 * load. A single shared instance comes from newInstance.
 */
package com.talrera.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.leyi.manghe.R;
import com.talrera.lib.utils.QrCodeUtils;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.inviteqrcode.ShareDialog;
import com.talrera.util.image.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;
import java.util.Random;

public class QuickShare {

    /**
     * Created eagerly and returned by newInstance, so all callers share this object, which holds
     * no state of its own.
     */
    private static QuickShare instance = new QuickShare();

    /**
     * Told when creatShareView has finished drawing the QR code, or at once when there is no link
     * to encode.
     */
    public interface GenerateQrCodeListener {
        void complete();
    }

    /**
     * Same signal for creatShareViewBack, but it carries the finished view because that method
     * returns nothing.
     */
    public interface GenerateQrCodeListenerView {
        void complete(View view);
    }

    /**
     * Returns null for an empty layouts array without calling listener. Otherwise it returns the
     * view, which may still lack its QR code when content is non-empty, because that part is
     * posted to the UI thread.
     */
    public View creatShareView(final Activity ctx, final String flag, int[] layouts, final GenerateQrCodeListener listener) {
        if (layouts.length == 0) {
            return null;
        }

        //随机布局

        LayoutInflater factory = LayoutInflater.from(ctx);
        boolean isNoPersonalLayout = false;
        //判断是否有邀请码
        View shareView;
        // Both branches inflate the same way and differ only in isNoPersonalLayout. It is true for
        // any flag outside these four, which suppresses the invite code text below.
        if (TextUtils.equals(flag, "invite") || TextUtils.equals(flag, "wawa_details") || TextUtils.equals(flag, "wawa") || TextUtils.equals(flag, "invite_local")) {
            isNoPersonalLayout = false;
            // Picks one of the layouts uniformly at random, e.g. index 0 or 1 for a two-element
            // array.
            shareView = factory.inflate(layouts[new Random().nextInt(layouts.length)], null, false);
        } else {
            isNoPersonalLayout = true;
            shareView = factory.inflate(layouts[new Random().nextInt(layouts.length)], null, false);
        }

        // 指定固定大小
        try {
            // Measuring and laying out the detached view at the sizes from APPUtils gives its
            // children measured sizes, which the QR bitmap size below depends on. A failure here
            // is only printed, leaving those sizes at zero.
            shareView.measure(View.MeasureSpec.makeMeasureSpec(APPUtils.getWidth(App.mContext), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(APPUtils.getHeight(App.mContext), View.MeasureSpec.EXACTLY));
            shareView.layout(0, 0, shareView.getMeasuredWidth(), shareView.getMeasuredHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no signed-in account, id is empty, so the lookup key becomes just "ivt_cd_".
        String id = (App.myAccount == null || App.myAccount.data == null) ? "" : App.myAccount.data.user_id;
        //获取邀请码
        String inviteCode = (String) SPUtils.get(App.mContext, "ivt_cd_" + id, "");
        //邀请二维码地址带邀请码
        final String content;
        // "wawa", "wawa_details" and any unknown flag fall to the final branch.
        if (TextUtils.equals(flag, "invite") || TextUtils.equals(flag, "others")) {
            content = (String) SPUtils.get(App.mContext, "ivt_qrcd_url", "");
        } else if (TextUtils.equals(flag, "invite_local")) {
            // Per-user key, e.g. user 42 reads invite_qrCode_local_42.
            content = (String) SPUtils.get(App.mContext, "invite_qrCode_local_" + id, "");
        } else {
            content = (String) SPUtils.get(App.mContext, "inviteqrcode_noid", "");
        }

        try {
            // If App.myAccount is null this throws and the catch below logs it, leaving the
            // personal fields as inflated, and the QR step still runs.
            if (App.myAccount.data != null) {
                final TextView inviteCodeTxt = shareView.findViewById(R.id.bab);
                final ImageView headImg = shareView.findViewById(R.id.aqn);
                // Shown only for the four personal flags, when a stored code is non-empty and the
                // layout contains this text view.
                if (!TextUtils.isEmpty(inviteCode) && !isNoPersonalLayout && inviteCodeTxt != null) {
                    inviteCodeTxt.setText(App.mContext.getString(R.string.hl, inviteCode));
                }

                TextView nickName = shareView.findViewById(R.id.b8j);
                // Personal flags show the nickname as "@nick" and other flags show it bare. A
                // missing view or an empty nickname leaves the text untouched.
                if (nickName != null && (TextUtils.equals(flag, "invite") || TextUtils.equals(flag, "wawa_details") || TextUtils.equals(flag, "wawa") || TextUtils.equals(flag, "invite_local"))) {

                    if (!TextUtils.isEmpty(App.myAccount.data.nick))
                        nickName.setText("@" + App.myAccount.data.nick);
                } else {
                    if (nickName != null && !TextUtils.isEmpty(App.myAccount.data.nick))
                        nickName.setText(App.myAccount.data.nick);
                }
                if (headImg != null) {
                    // R.id.aqn is looked up again as iconImg later, so on a successful avatar load
                    // that bitmap replaces what is loaded here.
                    ImageUtil.loadImg(headImg, App.myAccount.data.avatar);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i("分享：创建view出现异常：" + e.getMessage());
        }

        LogUtil.i("分享的二维码地址：" + content, true);
        // Without a link, no QR code is drawn and the listener fires synchronously, before the
        // view is returned.
        if (!TextUtils.isEmpty(content)) {
            LogUtil.i("分享：切换主线程");
            // Posted to the UI thread because the image views are updated there. The method does
            // not wait, so the log after this call can come before the inner one.
            ctx.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i("分享：切换主线程 内");
                    final ImageView qrCodeImg = shareView.findViewById(R.id.a4r);
                    final ImageView iconImg = shareView.findViewById(R.id.aqn);

                    if (App.myAccount != null && App.myAccount.data != null && !TextUtils.isEmpty(App.myAccount.data.avatar)) {
                        // Relative avatar paths get App.LOADIMAGE_URL prefixed, e.g. "u/7.png"
                        // becomes LOADIMAGE_URL + "u/7.png". Any value starting with "http",
                        // including https, is used as is.
                        String avatar = App.myAccount.data.avatar.startsWith("http") ? App.myAccount.data.avatar : App.LOADIMAGE_URL + App.myAccount.data.avatar;
                        ImageLoader.getInstance().loadImage(avatar, ImageUtil.options, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                // Uses the QR view's measured size, with 170 in place of any zero
                                // dimension, e.g. 0×300 becomes 170×300. The launcher drawable is
                                // passed as the logo resource.
                                Bitmap shareQrCode = QrCodeUtils.getInstance().getQrCodeBitmap(content, qrCodeImg.getMeasuredWidth() == 0 ? 170 : qrCodeImg.getMeasuredWidth(),
                                        qrCodeImg.getMeasuredHeight() == 0 ? 170 : qrCodeImg.getMeasuredHeight(), null, App.mContext.getResources(), R.drawable.app_launcher);
                                qrCodeImg.setImageBitmap(shareQrCode);
                                iconImg.setImageBitmap(loadedImage);
                                LogUtil.i("分享的二维码生成完毕", true);
                                if (listener != null) listener.complete();
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                // Draws a QR code without the launcher logo, then reports
                                // completion.
                                showNoAvatartQrCode(content, qrCodeImg);
                                LogUtil.i("分享的二维码生成失败", true);
                                if (listener != null) listener.complete();
                            }
                        });
                    } else {
                        // With no avatar to load, the logo-free QR code is drawn and completion is
                        // reported straight away.
                        showNoAvatartQrCode(content, qrCodeImg);
                        if (listener != null) listener.complete();
                    }
                }
            });
            LogUtil.i("分享：切换主线程 外");
        } else {
            if (listener != null) listener.complete();
        }
        return shareView;
    }


    /**
     * Same build as creatShareView, but the view reaches the caller only through
     * listener.complete(view). An empty layouts array returns without ever calling listener.
     */
    public void creatShareViewBack(final Activity ctx, final String flag, int[] layouts, final GenerateQrCodeListenerView listener) {
        if (layouts.length == 0) {
            return;
        }

        //随机布局

        LayoutInflater factory = LayoutInflater.from(ctx);
        boolean isNoPersonalLayout = false;
        //判断是否有邀请码
        final View shareView;
        if (TextUtils.equals(flag, "invite") || TextUtils.equals(flag, "wawa_details") || TextUtils.equals(flag, "wawa") || TextUtils.equals(flag, "invite_local")) {
            isNoPersonalLayout = false;
            shareView = factory.inflate(layouts[new Random().nextInt(layouts.length)], null, false);
        } else {
            isNoPersonalLayout = true;
            shareView = factory.inflate(layouts[new Random().nextInt(layouts.length)], null, false);
        }

        // 指定固定大小
        try {
            shareView.measure(View.MeasureSpec.makeMeasureSpec(APPUtils.getWidth(App.mContext), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(APPUtils.getHeight(App.mContext), View.MeasureSpec.EXACTLY));
            shareView.layout(0, 0, shareView.getMeasuredWidth(), shareView.getMeasuredHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String id = (App.myAccount == null || App.myAccount.data == null) ? "" : App.myAccount.data.user_id;
        //获取邀请码
        String inviteCode = (String) SPUtils.get(App.mContext, "ivt_cd_" + id, "");
        //邀请二维码地址带邀请码
        final String content;
        if (TextUtils.equals(flag, "invite") || TextUtils.equals(flag, "others")) {
            content = (String) SPUtils.get(App.mContext, "ivt_qrcd_url", "");
        } else if (TextUtils.equals(flag, "invite_local")) {
            content = (String) SPUtils.get(App.mContext, "invite_qrCode_local_" + id, "");
        } else {
            content = (String) SPUtils.get(App.mContext, "inviteqrcode_noid", "");
        }

        try {
            if (App.myAccount.data != null) {
                final TextView inviteCodeTxt = shareView.findViewById(R.id.bab);
                final ImageView headImg = shareView.findViewById(R.id.aqn);
                if (!TextUtils.isEmpty(inviteCode) && !isNoPersonalLayout && inviteCodeTxt != null) {
                    inviteCodeTxt.setText(App.mContext.getString(R.string.hl, inviteCode));
                }

                TextView nickName = shareView.findViewById(R.id.b8j);
                if (nickName != null && (TextUtils.equals(flag, "invite") || TextUtils.equals(flag, "wawa_details") || TextUtils.equals(flag, "wawa") || TextUtils.equals(flag, "invite_local"))) {

                    if (!TextUtils.isEmpty(App.myAccount.data.nick))
                        nickName.setText("@" + App.myAccount.data.nick);
                } else {
                    if (nickName != null && !TextUtils.isEmpty(App.myAccount.data.nick))
                        nickName.setText(App.myAccount.data.nick);
                }
                if (headImg != null) {

                    // Unlike creatShareView, the avatar load is posted to the UI thread here, so
                    // it may run after this method returns.
                    ctx.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ImageUtil.loadImg(headImg, App.myAccount.data.avatar);
                        }
                    });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i("分享：创建view出现异常：" + e.getMessage());
        }

        LogUtil.i("分享的二维码地址：" + content, true);
        if (!TextUtils.isEmpty(content)) {
            LogUtil.i("分享：切换主线程");
            ctx.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i("分享：切换主线程 内");
                    final ImageView qrCodeImg = shareView.findViewById(R.id.a4r);
                    final ImageView iconImg = shareView.findViewById(R.id.aqn);

                    if (App.myAccount != null && App.myAccount.data != null && !TextUtils.isEmpty(App.myAccount.data.avatar)) {
                        String avatar = App.myAccount.data.avatar.startsWith("http") ? App.myAccount.data.avatar : App.LOADIMAGE_URL + App.myAccount.data.avatar;
                        ImageLoader.getInstance().loadImage(avatar, ImageUtil.options, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                Bitmap shareQrCode = QrCodeUtils.getInstance().getQrCodeBitmap(content, qrCodeImg.getMeasuredWidth() == 0 ? 170 : qrCodeImg.getMeasuredWidth(),
                                        qrCodeImg.getMeasuredHeight() == 0 ? 170 : qrCodeImg.getMeasuredHeight(), null, App.mContext.getResources(), R.drawable.app_launcher);
                                qrCodeImg.setImageBitmap(shareQrCode);
                                iconImg.setImageBitmap(loadedImage);
                                LogUtil.i("分享的二维码生成完毕", true);
                                if (listener != null) listener.complete(shareView);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                // On this failure path listener gets the view with a plain QR code.
                                showNoAvatartQrCode(content, qrCodeImg);
                                LogUtil.i("分享的二维码生成失败", true);
                                if (listener != null) listener.complete(shareView);
                            }
                        });
                    } else {
                        showNoAvatartQrCode(content, qrCodeImg);
                        if (listener != null) listener.complete(shareView);
                    }
                }
            });
            LogUtil.i("分享：切换主线程 外");
        } else {
            // With no link, the view is delivered at once, without a QR code.
            if (listener != null) listener.complete(shareView);
        }
    }

    /**
     * Renders view into an RGB_565 bitmap at most 750 pixels wide, keeping its aspect ratio, and
     * shows a ShareDialog with it. A null view gives the dialog a null bitmap.
     */
    public ShareDialog showDialog(BaseActivity ctx, List<String> channels, View view, WebShareParam shareParam, String flag) {
        Bitmap view2Bitmap = null;
        if (view != null) {
            int width = view.getWidth();
            int height = view.getHeight();
            int destWith = Math.min(width, 750);
            //先剪为750
            view2Bitmap = Bitmap.createBitmap(destWith, height * destWith / width, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(view2Bitmap);
            // Canvas scale matching the bitmap, about 0.694 (750/1080) in that example, so the
            // whole view fits. Narrower views draw at scale 1.
            float scale = destWith == width ? 1 : ((float) destWith) / width;
            canvas.scale(scale, scale);
            view.draw(canvas);
        }
        ShareDialog shareDialog = new ShareDialog(ctx, view2Bitmap, channels, shareParam, flag);
        // Shown through the activity's support fragment manager with an empty tag.
        shareDialog.show(ctx.getSupportFragmentManager(), "");
        return shareDialog;
    }

    /**
     * Same as showDialog for a caller that already has the bitmap, which is passed on unchanged.
     */
    public ShareDialog showDialogBitmap(BaseActivity ctx, List<String> channels, Bitmap view2Bitmap, WebShareParam shareParam, String flag) {

        ShareDialog shareDialog = new ShareDialog(ctx, view2Bitmap, channels, shareParam, flag);
        shareDialog.show(ctx.getSupportFragmentManager(), "");
        return shareDialog;
    }

    public void showNoAvatartQrCode(String content, ImageView imageView) {
        Bitmap shareQrCode = QrCodeUtils.getInstance().getQrCodeBitmapNoLogo(content, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
        imageView.setImageBitmap(shareQrCode);
    }

    /**
     * Returns the same eagerly created instance on every call rather than a new one.
     */
    public static QuickShare newInstance() {
        return instance;
    }
}
