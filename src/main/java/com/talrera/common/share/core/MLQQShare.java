/*
 * Shares a fixed picture to QQ. sendRequest checks the network, replaces the image URL with
 * TalreraHttp.sharePicture and downloads it. When the download finishes, the file is rewritten as
 * a white-backed PNG and sent as an image-only message through Tencent.shareToQQ on the UI thread.
 * The class is also the IUiListener for that share, so completion, cancel, SDK errors and download
 * errors each become a ShareRespond (code 1, 2 or 3) posted on EventBus. initParams must run
 * before a share so mTencent exists.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.talrera.common.MD5;
import com.talrera.common.NetUtil;
import com.talrera.common.R;
import com.talrera.lib.http.CommonDownloadListener;
import com.talrera.lib.http.TalreraHttp;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class MLQQShare extends Share implements IUiListener {

    private Tencent mTencent;
    private ShareParams message;
    /**
     * Set to 5 before each share and passed as req_type.
     */
    private int shareType = 1;

    @Override
    public void handleRespond(Intent intent, Object data) {
        EventBus.getDefault().post(data);
        Log.e("test", "第三方分享 qq发出eventbus");
    }

    @Override
    public void initParams(Context context, ShareCofig config) {
        // Created only on the first call; later configs do not replace the instance.
        if (mTencent == null) {
            mTencent = Tencent.createInstance(config.getAppid(), context);
        }
    }

    @Override
    public void onCancel() {
        ShareRespond sp = new ShareRespond();
        sp.sharePlatform = ShareManager.SharePlatform.qq;
        sp.code = 2;
        handleRespond(null, sp);
    }

    @Override
    public void onComplete(Object response) {
        ShareRespond sp = new ShareRespond();
        sp.sharePlatform = ShareManager.SharePlatform.qq;
        sp.code = 1;
        sp.msg = response.toString();
        handleRespond(null, sp);
    }

    @Override
    public void onError(UiError e) {
        respondError(e.toString());
    }

    private void respondError(String msg) {
        ShareRespond sp = new ShareRespond();
        sp.sharePlatform = ShareManager.SharePlatform.qq;
        sp.code = 3;
        sp.msg = msg;
        handleRespond(null, sp);
    }

    @Override
    public void onWarning(int code) {
    }

    @Override
    public void sendRequest(final Activity activity, final ShareParams message) {

        // Without a network the toast is the only feedback; no ShareRespond is posted.
        if (!NetUtil.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.common_share_failde), Toast.LENGTH_LONG).show();
            return;
        }

        this.message = message;
        // Any image URL the caller set is overwritten, so every QQ share uses the same picture.
        message.setImageUrl(TalreraHttp.sharePicture);

        downloadImage(activity, message);

    }

    private void downloadImage(final Context context, final ShareParams message) {

        // The file name is the MD5 hex of the URL with a fixed suffix appended, so it differs from
        // the name the Qzone and Weibo shares derive from the same URL.
        TalreraHttp.createHttp().download(message.getImageUrl(),
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/Meach/Images", "" + MD5.hexdigest(message.getImageUrl() + ("fasfdsaf")),
                false, true, new CommonDownloadListener() {
                    @Override
                    public void onFinish(String filePath) {
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        // Decodes the download, re-encodes it over white and writes the bytes back
                        // to the same path, so transparent areas appear white in QQ.
                        byte[] bitmapBytes = bmpToByteArray(bitmap, true);
                        File file = new File(filePath);// 得到文件
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            fileOutputStream.write(bitmapBytes);
                            fileOutputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // This field holds the same object passed in; the URL is cleared so only
                        // the local file goes into the bundle.
                        MLQQShare.this.message.setImagePath(filePath);
                        MLQQShare.this.message.setImageUrl(null);

                        final Bundle params = new Bundle();

                        // 纯图片分享
                        shareType = 5;
                        if (!TextUtils.isEmpty(MLQQShare.this.message.getImagePath())) {
                            params.putString("imageLocalUrl", MLQQShare.this.message.getImagePath());
                        }

                        params.putString("appName", "talrera");
                        params.putInt("req_type", shareType);
                        ((Activity) context).runOnUiThread(new Runnable() {
                            public void run() {
                                mTencent.shareToQQ((Activity) context, params, MLQQShare.this);
                            }
                        });

                    }

                    @Override
                    public void onDownloadError(Exception e) {
                        respondError(String.valueOf(e));
                    }
                });
    }

    /**
     * bitmap转byte数组（白底PNG）
     *
     * @return 数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // Draws bmp onto a same-size ARGB_8888 canvas filled white; a 200x100 image with
        // transparent corners comes out 200x100 with white corners. With needRecycle true, the
        // source is recycled after drawing, so callers must not touch it afterwards.
        int w = bmp.getWidth(), h = bmp.getHeight();
        Bitmap setBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(setBmp);
        canvas.drawColor(Color.parseColor("#ffffff"));
        canvas.drawBitmap(bmp, new Rect(0, 0, w, h), new Rect(0, 0, w, h), null);
        if (needRecycle) {
            bmp.recycle();
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();

        // PNG is lossless, so the quality value 100 has no effect; the copy is recycled once its
        // bytes are in the stream.
        setBmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        setBmp.recycle();

        byte[] result = output.toByteArray();

        try {
            output.close();
        } catch (Exception e) {
            bmp.getHeight();
            bmp.getHeight();
        }

        return result;
    }

}
