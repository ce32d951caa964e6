/*
 * Shares a downloaded picture to Sina Weibo. sendRequest checks the network, forces the image URL
 * to TalreraHttp.sharePicture and downloads it. onFinish records the local path, and share() wraps
 * it in an ImageObject inside a WeiboMultiMessage sent through mWeiboShareAPI. handleRespond
 * passes a returned intent and its IWeiboHandler.Response to the same API object. isWeiboInstalled
 * separately scans the installed packages for the Weibo app.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.talrera.common.MD5;
import com.talrera.common.NetUtil;
import com.talrera.common.R;
import com.talrera.lib.http.TalreraDownloadListener;
import com.talrera.lib.http.TalreraHeaders;
import com.talrera.lib.http.TalreraHttp;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;

import java.util.List;
import java.util.Locale;

public class MLSinaWeiboShare extends Share {
    private IWeiboShareAPI mWeiboShareAPI = null;

    private ShareParams mShareParams;

    @Override
    public void initParams(Context context, ShareCofig config) {
    }

    @Override
    public void handleRespond(Intent intent, Object data) {
        // data must be an IWeiboHandler.Response; any other type throws ClassCastException here.
        IWeiboHandler.Response response = (IWeiboHandler.Response) data;
        mWeiboShareAPI.handleWeiboResponse(intent, response);
    }

    @Override
    public void sendRequest(Activity activity, ShareParams message) {

        if (!NetUtil.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.common_share_failde), Toast.LENGTH_LONG).show();
            return;
        }

        this.mShareParams = message;
        // The caller's image URL is overwritten, so every Weibo share uses the same picture.
        mShareParams.setImageUrl(TalreraHttp.sharePicture);

        downloadImage(activity, mShareParams);
    }

    private void downloadImage(final Context context, final ShareParams message) {

        TalreraHttp.createHttp().download(message.getImageUrl(),
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/Meach/Images", "" + MD5.hexdigest(message.getImageUrl()), true, false,
                new TalreraDownloadListener() {
                    @Override
                    public void onProgress(int progress, long totalLength) {
                    }

                    @Override
                    public void onFinish(String file) {
                        // Unlike the QQ and Qzone shares, the URL is left set; share() reads only
                        // the image data or the path.
                        mShareParams.setImagePath(file);
                        share(context);

                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onStart(boolean isRanges, long contentLength, TalreraHeaders headers, long rangeStart) {
                    }

                    @Override
                    public void onDownloadError(Exception exception) {
                        // A failed download shows a toast only; no response object is produced.
                        Toast.makeText(context, context.getResources().getString(R.string.common_share_failde), Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void share(Context context) {

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        if (mShareParams != null) {
            ImageObject mediaObject = new ImageObject();
            // Raw image data takes priority over the path; with neither, an empty ImageObject is
            // still sent.
            if (mShareParams.getImageData() != null) {
                mediaObject.imageData = mShareParams.getImageData();
            } else if (!TextUtils.isEmpty(mShareParams.getImagePath())) {
                mediaObject.imagePath = mShareParams.getImagePath();
            }

            weiboMessage.imageObject = mediaObject;

            SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
            // The current time in milliseconds serves as the transaction id, so requests made in
            // different milliseconds get different ids.
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.multiMessage = weiboMessage;

            // The cast holds because the Context here is the Activity passed to sendRequest.
            mWeiboShareAPI.sendRequest((Activity) context, request);
        }
    }

    public static boolean isWeiboInstalled(Context context) {

        // Uses the application context's PackageManager; if it is null, the method reports not
        // installed.
        PackageManager pm = context.getApplicationContext().getPackageManager();
        if (null == pm) {
            return false;
        }
        // Checks each installed package name, lowercased with the English locale, against
        // "com.sina.weibo" and returns on the first match; an empty list gives false.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : packages) {
            if ("com.sina.weibo".equals(packageInfo.packageName.toLowerCase(Locale.ENGLISH))) {
                return true;
            }
        }
        return false;
    }

    public void getFriends() {
    }
}
