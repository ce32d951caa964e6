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
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

import java.util.List;
import java.util.Locale;

/**
 * Shares to Sina Weibo through its share SDK. sendRequest downloads a picture URL starting with
 * "http" into the public Pictures folder and stores the path. Other requests are shared at once.
 * share builds a multi-message from the text fields and from imageData or imagePath, never from
 * the picture URL itself. initParams must run first, because mWeiboShareAPI is null until then and
 * both share and handleRespond call it directly.
 */
public class SinaWeiboShare extends Share {

    private IWeiboShareAPI mWeiboShareAPI = null;
    private ShareParams mShareParams;

    /**
     * Scans every installed package and lowercases each name with an English locale before an
     * exact match, so a case-different name also counts as installed.
     */
    public static boolean isWeiboInstalled(Context isPlat) {
        PackageManager manager = isPlat.getApplicationContext().getPackageManager();
        if (manager == null) {
            return false;
        }
        List<PackageInfo> packageinfos = manager.getInstalledPackages(0);
        for (int i = 0; i < packageinfos.size(); i++) {
            String pn = packageinfos.get(i).packageName.toLowerCase(Locale.ENGLISH);
            if ("com.sina.weibo".equals(pn)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initParams(Context cofig, ShareCofig mShareConfig) {
        // isInit, inherited from Share, limits creation and registration to the first call.
        if (!isInit) {
            mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(cofig, mShareConfig.getAppid());
            mWeiboShareAPI.registerApp();
            isInit = true;
        }

    }

    @Override
    public void sendRequest(final Activity activity, final ShareParams mShareParams) {
        if (!NetUtil.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.common_share_failde), Toast.LENGTH_LONG)
                    .show();
            return;
        }
        this.mShareParams = mShareParams;

        // An empty URL, or one such as a local path that does not start with "http", skips the
        // download. Such a value never becomes imagePath, so it is not attached.
        if (TextUtils.isEmpty(mShareParams.getImageUrl()) || !this.mShareParams.getImageUrl().startsWith("http")) {
            share(activity);
        } else {
            downloadImage(activity, this.mShareParams);
        }

    }

    @Override
    public void handleRespond(Intent mIntent, Object mObject) {
        // mObject must be an IWeiboHandler.Response, and initParams must already have run.
        mWeiboShareAPI.handleWeiboResponse(mIntent, (IWeiboHandler.Response) mObject);
    }

    // 第三方应用发送请求消息到微博，唤起微博分享界面。
    private void share(final Context activity) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (mShareParams != null) {
            // The text object is attached only when text is set. Title and actionUrl ride along
            // with it, and actionUrl comes from getUrl, not getSiteUrl.
            if (!TextUtils.isEmpty(mShareParams.getText())) {
                TextObject textObject = new TextObject();
                textObject.text = mShareParams.getText();
                textObject.actionUrl = mShareParams.getUrl();
                textObject.title = mShareParams.getTitle();
                weiboMessage.textObject = textObject;
            }
            ImageObject imageObject = new ImageObject();
            // Image bytes win over the path when both are present; an image object is attached
            // even when it holds neither.
            if (mShareParams.getImageData() != null) {
                imageObject.imageData = mShareParams.getImageData();
            } else if (!TextUtils.isEmpty(mShareParams.getImagePath())) {
                imageObject.imagePath = mShareParams.getImagePath();
            }
            weiboMessage.imageObject = imageObject;
            SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
            // The millisecond clock serves as the transaction id.
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.multiMessage = weiboMessage;
            // The context given to share must be an Activity for this cast.
            mWeiboShareAPI.sendRequest(((Activity) activity), request);
        }
    }

    private void downloadImage(final Context activity, final ShareParams mShareParams) {

        TalreraHttp.createHttp().download(mShareParams.getImageUrl(),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(),
                "" + MD5.hexdigest(mShareParams.getImageUrl()),
                true, false, new TalreraDownloadListener() {
                    @Override
                    public void onProgress(int progress, long downloadCount) {

                    }

                    @Override
                    public void onStart(boolean isFirstStart, long downloadCount,
                                        TalreraHeaders headers, long allCount) {

                    }

                    @Override
                    public void onFinish(String result) {
                        // The downloaded path goes into the shared request. If imageData is also
                        // set, it still wins in share.
                        SinaWeiboShare.this.mShareParams.setImagePath(result);
                        share(activity);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onDownloadError(Exception ex) {
                        // The failure only shows a toast; no request reaches Weibo.
                        Toast.makeText(activity, "分享失败,请检查网络和是否授权存储权限!", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    public void getFriends() {
    }

}
