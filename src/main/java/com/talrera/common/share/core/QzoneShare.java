/*
 * Shares to QZone through the Tencent SDK, acting as its own IUiListener. When the request has a
 * title, share sends a link share with title, summary, target URL and an image list. An empty
 * title means publishing a picture (req_type 3) from a local path, and the picture is downloaded
 * first when no path is set. SDK results are posted on the default EventBus as ShareRespond codes
 * 1, 2 and 3.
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

public class QzoneShare extends Share implements IUiListener {

    private ShareParams mShareParams;
    private Tencent mTencent;
    /**
     * Never changed in this class, so shareToQzone always gets req_type 1.
     */
    private int shareType = 1;

    @Override
    public void handleRespond(Intent mIntent, Object mObject) {

        Log.e("test", "qzone 分享");
        EventBus.getDefault().post(mObject);
    }

    @Override
    public void initParams(Context cofig, ShareCofig shareConfig) {
        // There is no guard, so each call replaces mTencent with a new instance.
        mTencent = Tencent.createInstance(shareConfig.getAppid(), cofig);
    }

    @Override
    public void sendRequest(Activity activity, ShareParams mShareParams) {
        if (!NetUtil.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.common_share_failde), Toast.LENGTH_LONG).show();
            return;
        }
        this.mShareParams = mShareParams;
        // An empty title selects the picture-publish path, even when a site URL or text is set.
        if (TextUtils.isEmpty(mShareParams.getTitle())) {
            downloadImage(activity, this.mShareParams);
        } else {
            share(activity);
        }
    }

    private void downloadImage(final Activity activity, final ShareParams mShareParams) {
        // An existing local path skips the download and publishes that file directly.
        if (!TextUtils.isEmpty(mShareParams.getImagePath())) {
            publishToQZone(activity);
        } else {
            // The file name is the hash of the URL, so repeated shares of one URL use the same
            // file in the public Pictures folder.
            TalreraHttp.createHttp()
                    .download(mShareParams.getImageUrl(),
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(),
                            "" + MD5.hexdigest(mShareParams.getImageUrl()),
                            true, false, new CommonDownloadListener() {
                                @Override
                                public void onFinish(String result) {
                                    // Clears the URL and builds the same one-path req_type 3
                                    // bundle that publishToQZone makes.
                                    QzoneShare.this.mShareParams.setImagePath(result);
                                    QzoneShare.this.mShareParams.setImageUrl(null);
                                    final Bundle params = new Bundle();
                                    ArrayList<String> pathList = new ArrayList<String>();
                                    pathList.add(QzoneShare.this.mShareParams.getImagePath());
                                    params.putInt("req_type", 3);// 对应分享的type
                                    params.putStringArrayList("imageUrl", pathList);
                                    activity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            mTencent.publishToQzone(activity, params, QzoneShare.this);
                                        }
                                    });
                                }

                                @Override
                                public void onDownloadError(Exception e) {
                                    // Only a toast appears; no ShareRespond is posted, so EventBus
                                    // subscribers get no result for this failure.
                                    Toast.makeText(activity, "分享失败,请检查网络和是否授权存储权限!", Toast.LENGTH_SHORT).show();
                                }
                            });
        }
    }

    private void publishToQZone(final Activity context) {
        final Bundle params = new Bundle();
        ArrayList<String> pathList = new ArrayList<String>();
        // The list always holds exactly one entry, the stored local path.
        pathList.add(this.mShareParams.getImagePath());
        params.putInt("req_type", 3);// 对应分享的type
        params.putStringArrayList("imageUrl", pathList);
        context.runOnUiThread(new Runnable() {
            public void run() {
                mTencent.publishToQzone(context, params, QzoneShare.this);
            }
        });
    }

    private void share(final Activity context) {
        final Bundle params = new Bundle();
        if (mShareParams != null) {
            params.putInt("req_type", shareType);// 对应分享的type
            params.putString("title", mShareParams.getTitle()); // 分享的标题
            params.putString("summary", mShareParams.getText());// 分享的摘要
            params.putString("targetUrl", mShareParams.getSiteUrl());// 分享的跳转URL
            ArrayList<String> list = new ArrayList<String>();// 分享的图片URL

            // A URL and a local path can both be added, URL first. With both set, the list has two
            // entries.
            if (!TextUtils.isEmpty(mShareParams.getImageUrl())) {
                list.add(mShareParams.getImageUrl());
            }
            if (!TextUtils.isEmpty(mShareParams.getImagePath())) {
                list.add(mShareParams.getImagePath());// 分享本地的图片
            }
            params.putStringArrayList("imageUrl", list);

        }

        // Runs even if the bundle stayed empty, and is posted to the UI thread for the SDK.
        context.runOnUiThread(new Runnable() {
            public void run() {
                mTencent.shareToQzone(context, params, QzoneShare.this);
            }
        });

    }

    @Override
    public void onCancel() {
        ShareRespond respond = new ShareRespond();
        respond.sharePlatform = ShareManager.SharePlatform.qzone;
        respond.code = 2;
        handleRespond(null, respond);

    }

    @Override
    public void onComplete(Object returnValue) {
        ShareRespond respond = new ShareRespond();
        respond.sharePlatform = ShareManager.SharePlatform.qzone;
        respond.code = 1;
        // The SDK's return value is turned into text and sent with code 1.
        respond.msg = returnValue.toString();
        handleRespond(null, respond);

    }

    @Override
    public void onError(UiError val) {
        ShareRespond respond = new ShareRespond();
        respond.sharePlatform = ShareManager.SharePlatform.qzone;
        respond.code = 3;
        respond.msg = val.toString();
        handleRespond(null, respond);

    }

    @Override
    public void onWarning(int i) {

    }

}
