/*
 * Shares to Qzone. sendRequest checks the network, forces the image URL to
 * TalreraHttp.sharePicture and downloads the picture. onFinish swaps the URL for the local path,
 * and share() builds a bundle with a fixed title, summary and target URL before calling
 * shareToQzone. The class is the IUiListener for the share, so results and download errors become
 * ShareRespond objects with platform qzone (1 success, 2 cancel, 3 error) posted on EventBus.
 * mShareParams is read by the download callback and share(), and a second sendRequest overwrites
 * it.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import java.util.ArrayList;

public class MLQzoneShare extends Share implements IUiListener {

    private Tencent mTencent;
    /**
     * Nothing in this class changes it, so req_type is always sent as 1.
     */
    private int shareType = 1;
    private ShareParams mShareParams;

    @Override
    public void handleRespond(Intent intent, Object data) {
        Log.e("test", "qzone 分享");
        EventBus.getDefault().post(data);
    }

    @Override
    public void initParams(Context context, ShareCofig config) {
        // Unlike the QQ share, a new Tencent instance is created on every call.
        mTencent = Tencent.createInstance(config.getAppid(), context);
    }

    @Override
    public void onCancel() {
        ShareRespond sp = new ShareRespond();
        sp.sharePlatform = ShareManager.SharePlatform.qzone;
        sp.code = 2;
        handleRespond(null, sp);
    }

    @Override
    public void onComplete(Object response) {
        ShareRespond sp = new ShareRespond();
        sp.sharePlatform = ShareManager.SharePlatform.qzone;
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
        sp.sharePlatform = ShareManager.SharePlatform.qzone;
        sp.code = 3;
        sp.msg = msg;
        handleRespond(null, sp);
    }

    @Override
    public void onWarning(int code) {
    }

    @Override
    public void sendRequest(final Activity activity, final ShareParams message) {

        if (!NetUtil.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.common_share_failde), Toast.LENGTH_LONG).show();
            // Without a network only the toast appears; no ShareRespond is posted.
            return;
        }

        mShareParams = message;
        mShareParams.setImageUrl(TalreraHttp.sharePicture);

        downloadImage(activity, mShareParams);
    }

    private void downloadImage(final Context context, final ShareParams message) {

        // The cache file name is the MD5 hex of the URL alone, the same name the Weibo share uses
        // for that URL.
        TalreraHttp.createHttp().download(message.getImageUrl(),
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/Meach/Images", "" + MD5.hexdigest(message.getImageUrl()), true, false,
                new CommonDownloadListener() {
                    @Override
                    public void onFinish(String filePath) {
                        // The URL is cleared so share() puts only the local path into the image
                        // list.
                        mShareParams.setImagePath(filePath);
                        mShareParams.setImageUrl(null);
                        share((Activity) context);
                    }

                    @Override
                    public void onDownloadError(Exception e) {
                        respondError(String.valueOf(e));
                    }
                });
    }

    private void share(final Activity activity) {
        // The caller's title, text and site URL are replaced here; targetUrl becomes the picture
        // URL itself.
        mShareParams.setTitle("95后集合啦");
        mShareParams.setText("这是一款95后社交APP，我们同学好多都在这，交朋友就上米恋。");
        mShareParams.setSiteUrl(TalreraHttp.sharePicture);

        Bundle params = new Bundle();
        if (mShareParams != null) {
            params.putInt("req_type", shareType);
            params.putString("title", mShareParams.getTitle());
            params.putString("summary", mShareParams.getText());
            params.putString("targetUrl", mShareParams.getSiteUrl());
            // After onFinish the URL is null, so the list holds just the downloaded path, e.g.
            // [".../Meach/Images/<hash>"].
            ArrayList<String> imgUrlList = new ArrayList<String>();
            if (!TextUtils.isEmpty(mShareParams.getImageUrl())) {
                imgUrlList.add(mShareParams.getImageUrl());
            }
            if (!TextUtils.isEmpty(mShareParams.getImagePath())) {
                imgUrlList.add(mShareParams.getImagePath());
            }
            params.putStringArrayList("imageUrl", imgUrlList);
        }
        mTencent.shareToQzone(activity, params, MLQzoneShare.this);
    }

}
