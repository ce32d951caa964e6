/*
 * Builds WeChat mini-program shares and mini-program code images. Share methods fill a
 * WXMiniProgramObject and WXMediaMessage and get a cover thumbnail, either from a drawable or by
 * downloading it with TalreraHttp and shrinking it with Luban. Downloaded covers and covers taken
 * from resource ids are checked against 128 KB, and the message goes through
 * sendMiniProgramMessage to sendMessageToWx. Code methods POST a scene and page body to
 * api.weixin.qq.com with a token from the app server. A reply containing "errcode" bumps the
 * static counInvalid, blanks the per-user token in SPUtils and may refresh the token and retry. A
 * decoded code becomes a share card, an EventBus event or an ImageView bitmap.
 */
package com.talrera.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.leyi.manghe.R;
import com.talrera.bean.AppletSharingEntity;
import com.talrera.bean.BaseEntity;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;
import com.talrera.common.share.core.WechatShare;
import com.talrera.lib.http.TalreraDownloadListener;
import com.talrera.lib.http.TalreraHeaders;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.MyContext;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.net.MiniShareConf;
import com.talrera.net.NetCallback;
import com.talrera.net.ServerApi;
import com.talrera.service.LogService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Holds only static helpers; an instance serves as an EventBus event, carrying a cropped card
 * image in bitmap on success, or posted with bitmap left null when fetching a code fails.
 */
public class ShareMiniProgramUtitls {
    /**
     * Shared by every code-fetching method, so a count left by one flow carries into the next;
     * each "errcode" reply adds one, and an image reply or, in the methods that retry, reaching
     * the limit sets it back to 0.
     */
    public static int counInvalid = 0;//accessToken 拉取次数
    /**
     * Compared after incrementing, so with 5 the first four failures can each lead to a new token
     * request and the fifth cannot.
     */
    public static final int MaxcounInvalid = 5;//accessToken 拉取最大次数

    /**
     * Set to the captured code area in buildShareCard just before the instance is posted; stays
     * null in the instances posted when a code request fails.
     */
    public Bitmap bitmap;

    /**
     * 分享到微信(小程序消息)
     *
     * @param activity          BaseActivity
     * @param title             小程序消息名称
     * @param path              小程序消息跳转路径
     * @param coverImgUrlOrPath 小程序消息封面图片地址
     */
    public static void ShareMiniProgramToWxFriend(final BaseActivity activity, String title, String path, String coverImgUrlOrPath) {
        // Returns as soon as the download is queued; the message is sent only from the compression
        // callback, after the cover has been downloaded, shrunk and checked against 128 KB.
        final WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.miniprogram-share.example"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径

        // Final so the nested callbacks can set thumbData on this same message once the cover is
        // ready.
        final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;          // 小程序消息title(必填)
        msg.description = "";     // 小程序消息desc(选填)

        //小程序消息封面图片，小于128k
        String finalCoverImgUrlOrPath = !TextUtils.isEmpty(coverImgUrlOrPath) && !coverImgUrlOrPath.startsWith("http")
                ? App.LOADIMAGE_URL + coverImgUrlOrPath : coverImgUrlOrPath;
        // A cover starting with "http" (which also matches "https") is used as is, any other
        // non-empty value is treated as a path relative to App.LOADIMAGE_URL, and a null or empty
        // value passes through unchanged. The indicator shown here is dismissed in onFinish,
        // onDownloadError and onCancel.
        if (activity != null) activity.showLoadingProgress();
        // Downloads into the app cache directory, passing the original cover value as the third
        // argument; the local file path arrives in onFinish, which starts the compression step.
        TalreraHttp.createHttp().download(finalCoverImgUrlOrPath, activity.getCacheDir().getAbsolutePath(),
                coverImgUrlOrPath, true, false, new TalreraDownloadListener() {
                    @Override
                    public void onProgress(int progress, long totalSize) {

                    }

                    @Override
                    public void onStart(boolean isRangeSupport, long totalSize, TalreraHeaders headers, long downloadSize) {

                    }

                    @Override
                    public void onFinish(final String path) {
                        // The indicator is closed before compression, so the Luban work below runs
                        // without one.
                        if (activity != null) activity.dismissLoadingProgress();
                        // Luban leaves files of 120 KB or less as they are and writes compressed
                        // copies to the cache directory; the 120 KB threshold sits below the 128
                        // KB limit checked in onSuccess.
                        Luban.with(activity)
                                .load(path)
                                .ignoreBy(120)
                                .setTargetDir(activity.getCacheDir().getAbsolutePath())
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        // Returning false for empty paths and for names ending in
                                        // .gif in any letter case keeps those files from being
                                        // compressed.
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // Sizes the buffer from available(), which for a local
                                        // file is its remaining length, and fills it with one read
                                        // call.
                                        byte[] bytes = null;
                                        try {
                                            InputStream input = new FileInputStream(file);
                                            bytes = new byte[input.available()];
                                            input.read(bytes);
                                            input.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                        // Set before the size check, so an oversized cover is
                                        // still attached to msg even though nothing is sent.
                                        msg.thumbData = bytes;
                                        LogService.writeLog(activity, "小程序消息封面图片大小：" + bytes.length / 1024 + "kb");
                                        // Integer division rounds down: 131,500 bytes gives 128
                                        // and is sent, while 132,096 bytes gives 129 and only
                                        // shows the toast.
                                        if (bytes.length / 1024 > 128) {
                                            ToastUtil.showToast(activity, "分享图片超过128k，请联系客服");
                                        } else {
                                            // Reached only for covers up to 128 KB after rounding;
                                            // the actual send waits for
                                            // APPUtils.beforeJumpToOtherApp to run its callback.
                                            sendMiniProgramMessage(activity, msg);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                }).launch();

                    }

                    @Override
                    public void onDownloadError(Exception e) {
                        // Download errors and cancels only close the indicator; no message is sent
                        // and no toast appears.
                        activity.dismissLoadingProgress();
                    }

                    @Override
                    public void onCancel() {
                        activity.dismissLoadingProgress();
                    }
                });
    }


    /**
     * 分享到微信(小程序消息)，无封面时使用应用图标
     *
     * @param activity          BaseActivity
     * @param title             小程序消息名称
     * @param path              小程序消息跳转路径
     * @param coverImgUrlOrPath 小程序消息封面图片地址
     */
    public static void ShareMiniProgramToWxFriend2(final BaseActivity activity, String title, String path, String coverImgUrlOrPath) {
        // Unlike ShareMiniProgramToWxFriend, an empty cover falls back to the app launcher icon,
        // and a non-empty cover is always prefixed with App.LOADIMAGE_URL, so callers must pass a
        // relative path here.
        final WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.miniprogram-share.example"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径

        final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;          // 小程序消息title(必填)
        msg.description = "";     // 小程序消息desc(选填)

        if (activity != null) activity.showLoadingProgress();
        // The launcher branch needs no download: the indicator shown just above is dismissed at
        // once and the message goes straight to sendMiniProgramMessage.
        if (TextUtils.isEmpty(coverImgUrlOrPath)) {
            if (activity != null) activity.dismissLoadingProgress();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // The launcher drawable is rendered at its intrinsic size, encoded as JPEG at quality
            // 100 and attached as the thumbnail directly.
            drawableToBitmap(activity.getResources().getDrawable(R.drawable.app_launcher))
                    .compress(Bitmap.CompressFormat.JPEG, 100, output);
            msg.thumbData = output.toByteArray();
            sendMiniProgramMessage(activity, msg);
        } else {
            // Same download, Luban and 128 KB steps as ShareMiniProgramToWxFriend, with the
            // relative path also passed as the third download argument.
            TalreraHttp.createHttp().download(App.LOADIMAGE_URL + coverImgUrlOrPath, activity.getCacheDir().getAbsolutePath(),
                    coverImgUrlOrPath, true, false, new TalreraDownloadListener() {
                        @Override
                        public void onProgress(int progress, long totalSize) {

                        }

                        @Override
                        public void onStart(boolean isRangeSupport, long totalSize, TalreraHeaders headers, long downloadSize) {

                        }

                        @Override
                        public void onFinish(final String path) {
                            if (activity != null) activity.dismissLoadingProgress();
                            Luban.with(activity)
                                    .load(path)
                                    .ignoreBy(120)
                                    .setTargetDir(activity.getCacheDir().getAbsolutePath())
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            byte[] bytes = null;
                                            try {
                                                InputStream input = new FileInputStream(file);
                                                bytes = new byte[input.available()];
                                                input.read(bytes);
                                                input.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }

                                            msg.thumbData = bytes;
                                            LogService.writeLog(activity, "小程序消息封面图片大小：" + bytes.length / 1024 + "kb");
                                            // The check compares whole kilobytes, so anything up
                                            // to 132,095 bytes (just under 129 × 1024) still
                                            // passes.
                                            if (bytes.length / 1024 > 128) {
                                                ToastUtil.showToast(activity, "分享图片超过128k，请联系客服");
                                            } else {
                                                sendMiniProgramMessage(activity, msg);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                        }

                                    }).launch();

                        }

                        @Override
                        public void onDownloadError(Exception e) {
                            activity.dismissLoadingProgress();
                        }

                        @Override
                        public void onCancel() {
                            activity.dismissLoadingProgress();
                        }
                    });
        }

    }


    /**
     * 分享到微信(小程序消息)，封面可为完整地址或相对路径
     *
     * @param title             小程序消息名称
     * @param path              小程序消息跳转路径
     * @param coverImgUrlOrPath 小程序消息封面图片地址
     */
    public static void ShareMiniProgramToWxFriendAll(final BaseActivity activity, String title, String path, String coverImgUrlOrPath) {
        // Accepts either a full URL or a relative path for the cover and picks the download name
        // itself. It shows no progress indicator of its own, while onDownloadError and onCancel
        // call dismissLoadingProgress.
        final WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.miniprogram-share.example"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径

        final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;          // 小程序消息title(必填)
        msg.description = "";     // 小程序消息desc(选填)

        //小程序消息封面图片，小于128k
        String name, url;
        // A value starting with http and ending in "/img/cover.jpg" is downloaded as is and named
        // "cover.jpg", the text after the last slash; "img/cover.jpg" becomes App.LOADIMAGE_URL +
        // "img/cover.jpg" named "img/cover.jpg"; a null or empty cover leaves url and name equal
        // to it.
        if (!TextUtils.isEmpty(coverImgUrlOrPath)) {
            if (coverImgUrlOrPath.startsWith("http")) {
                name = coverImgUrlOrPath.substring(coverImgUrlOrPath.lastIndexOf("/") + 1);
                url = coverImgUrlOrPath;
            } else {
                url = App.LOADIMAGE_URL + coverImgUrlOrPath;
                name = coverImgUrlOrPath;
            }
        } else {
            url = coverImgUrlOrPath;
            name = url;
        }

        TalreraHttp.createHttp().download(url, activity.getCacheDir().getAbsolutePath(),
                name, true, false, new TalreraDownloadListener() {
                    @Override
                    public void onProgress(int progress, long totalSize) {

                    }

                    @Override
                    public void onStart(boolean isRangeSupport, long totalSize, TalreraHeaders headers, long downloadSize) {

                    }

                    @Override
                    public void onFinish(final String path) {
                        // Compresses with the same 120 KB threshold and GIF filter as the other
                        // share methods before the 128 KB check.
                        Luban.with(activity).load(path).ignoreBy(120)
                                .setTargetDir(activity.getCacheDir().getAbsolutePath())
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        byte[] bytes = null;
                                        try {
                                            InputStream input = new FileInputStream(file);
                                            bytes = new byte[input.available()];
                                            input.read(bytes);
                                            input.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        msg.thumbData = bytes;
                                        LogService.writeLog(activity, "小程序消息封面图片大小：" + bytes.length / 1024 + "kb");
                                        if (bytes.length / 1024 > 128) {
                                            ToastUtil.showToast(activity, "分享图片超过128k，请联系客服");
                                        } else {
                                            sendMiniProgramMessage(activity, msg);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                }).launch();

                    }

                    @Override
                    public void onDownloadError(Exception e) {
                        activity.dismissLoadingProgress();
                    }

                    @Override
                    public void onCancel() {
                        activity.dismissLoadingProgress();
                    }
                });

    }

    /**
     * 分享到微信(小程序消息)--本地图片
     */
    public static void ShareMiniProgramToWxFriendNativeImage(final BaseActivity activity, String title, String path, @DrawableRes int id) {
        // Takes the cover from a drawable resource instead of the network, so there is no download
        // or compression step before the send.
        final WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.miniprogram-share.example"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径

        final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;          // 小程序消息title(必填)
        msg.description = "";     // 小程序消息desc(选填)
        // The drawable is re-encoded as PNG; if that exceeds 128 KB after rounding down, the a59
        // drawable is used instead, and the second check below still blocks the send if that one
        // is too large as well.
        byte[] bytes = Bitmap2Bytes(activity, id);
        if (bytes.length / 1024 > 128) {
            bytes = Bitmap2Bytes(activity, R.drawable.a59);
        }
        msg.thumbData = bytes;
        LogService.writeLog(activity, "小程序消息封面图片大小：" + bytes.length / 1024 + "kb");
        LogUtil.i("小程序消息封面图片大小：" + bytes.length / 1024 + "kb");
        if (bytes.length / 1024 > 128) {
            ToastUtil.showToast(activity, "分享图片超过128k，请联系客服");
        } else {
            sendMiniProgramMessage(activity, msg);
        }


    }

    /**
     * id must be a bitmap resource: decodeResource returns null for others such as vector
     * drawables, and compress would then throw. PNG is lossless, so the quality value 100 has no
     * effect on the output.
     */
    public static byte[] Bitmap2Bytes(BaseActivity activity, @DrawableRes int id) {
        Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), id);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * bitmap转byte[]
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        // Encodes the whole bitmap as PNG in memory; bm must be non-null.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 拉取 accessToken 后获取小程序码并生成分享卡片
     */
    public static void ShareMiniProgramQrcodeToQuan(final BaseActivity activity, final String appId, final String appSecret, final String coverImgUrlOrPath, final String desc, final String imageUrlOrPath, final boolean isSaveFlag, final String scene, final String page) {
        // Fetches an access token from the app server using the account sid, appId and appSecret,
        // then requests the code with isShop false. A null result is ignored, and any reply other
        // than code 200 with data shows the server message. Through requestMiniCode,
        // coverImgUrlOrPath becomes the price text, imageUrlOrPath the background path and desc
        // the title on the card.
        LogService.writeLog(activity, "Access_token：过期从新请求");
        App.retrofit.create(IWawaMVP.Model.class).requestAccess_token(App.myAccount.data.sid, appId, appSecret).enqueue(new NetCallback<BaseEntity<AppletSharingEntity>>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
            @Override
            public void onResult(BaseEntity<AppletSharingEntity> result, int tag) {
                if (result == null) {
                    return;
                }
                if (result.getCode() == 200 && result.data != null) {
                    String accessToken = result.data.getAccess_token();
                    requestMiniCode(activity, accessToken, coverImgUrlOrPath, appId, imageUrlOrPath, isSaveFlag, desc, false, scene, page);
                    return;
                }
                ToastUtil.showToast(activity, result.getMsg());
            }
        }));
    }


    //获取小程序码并生成分享卡片，accessToken 失效时重新拉取
    public static void requestMiniCode(final BaseActivity activity, String accessToken, final String coverImgUrlOrPath, final String appId, final String imageUrlOrPath, final boolean isSaveFlag,
                                       final String desc, boolean isShop, String scene, String page) {
        // App.nimiCode is rebuilt on every call for WeChat's API host, with callbacks run on
        // App.MAIN_THREAD.
        App.nimiCode = new Retrofit.Builder().client(App.client).baseUrl("https://api.weixin.qq.com/")
                .callbackExecutor(App.MAIN_THREAD).build();
        RequestBody body = null;
        // scene and page are inserted raw, so each must already be a JSON value, quotes included:
        // scene "\"a&1\"" and page "\"pages/x/main\"" give {"scene":"a&1","page":"pages/x/main"}.
        String json = "{\"scene\":" + scene + ",\"page\":" + page + "}";
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        if (activity != null) activity.showLoadingProgress();
        App.nimiCode.create(IWawaMVP.Model.class).requestNimiCode(accessToken, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The token is stored for this user before the reply is inspected; the error
                // branch below overwrites it with an empty string.
                SPUtils.put(activity, "save_access_token_" + App.myAccount.data.user_id, accessToken);
                if (activity != null) activity.dismissLoadingProgress();
                try {
                    byte[] str = response.body().bytes(); //获取字节
                    String value = new String(str, "utf-8");
                    // A failure comes back as JSON text with an errcode field; any reply
                    // containing that word is treated as an invalid token, whatever the code
                    // value.
                    if (value.contains("errcode")) {//accessToken无效
                        Log.i("TAG_requestMiniCode", "response https://api.weixin.qq.com/ : " + value);
                        int errcode;
                        JSONObject jsonObject = new JSONObject(value);
                        // errcode must be a JSON integer that fits in an int; any other type makes
                        // the cast throw, and the catch below only prints it.
                        errcode = (Integer) jsonObject.get("errcode");
                        // Count first, then test: with the limit of 5, failures 1 to 4 request a
                        // new token through ShareMiniProgramQrcodeToQuan with "0" as appSecret,
                        // and the fifth does not.
                        counInvalid += 1;
                        SPUtils.put(activity, "save_access_token_" + App.myAccount.data.user_id, "");
                        String errcodeStr = "errcode = " + errcode;
                        if (counInvalid < MaxcounInvalid)
                            ShareMiniProgramQrcodeToQuan(activity, appId, "0", coverImgUrlOrPath, desc, imageUrlOrPath, isSaveFlag, scene, page);
                        LogUtil.i("获取小程序二维码,accessToken失效！从新请求 " + (value.contains("errmsg") ? errcodeStr + "," + (String) jsonObject.get("errmsg") +
                                "次数：" + counInvalid : errcodeStr), true);
                        // Runs after the retry decision, so at the fifth failure the counter is
                        // reset and the user is asked to start the share again.
                        if (counInvalid == MaxcounInvalid) {
                            counInvalid = 0;
                            ToastUtil.showToast(activity, "请重新进入分享");
                        }
                    } else {//直接返回图片，并显示
                        // An image reply clears the failure count for all flows, since the counter
                        // is static.
                        counInvalid = 0;
                        // decodeByteArray returns null for bytes it cannot decode; that null is
                        // what buildShareCard then puts into the code ImageView.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(str, 0, str.length);
                        buildShareCard(activity, bitmap, coverImgUrlOrPath, imageUrlOrPath, isSaveFlag, desc, isShop);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only closes the indicator and leaves the counter and cached
                // token untouched.
                if (activity != null) activity.dismissLoadingProgress();
            }
        });
    }

    /**
     * The send is deferred to APPUtils.beforeJumpToOtherApp, which decides when the lambda runs;
     * every mini-program message method in this class reaches WeChat through here.
     */
    static void sendMiniProgramMessage(final BaseActivity activity, final WXMediaMessage msg) {
        APPUtils.beforeJumpToOtherApp(activity, () -> {
            sendMessageToWx(msg, activity);
        });
    }

    /**
     * Inflates R.layout.qa without a parent, fills its texts and the code image, then waits for
     * two image loads, background first and avatar second, before rendering. priceRmb is display
     * text, bgPath a relative image path and title the text for the price line.
     */
    private static void buildShareCard(final BaseActivity activity, final Bitmap bitmap, final String priceRmb,
                                       final String bgPath, final boolean isSaveFlag, final String title, final boolean isShop) {
        View loadView = LayoutInflater.from(activity).inflate(R.layout.qa, null);
        if (loadView == null) return;
        TextView tvFishing = loadView.findViewById(R.id.b2n);
        TextView tvPriceCount = loadView.findViewById(R.id.b_w);
        TextView tvPrice = loadView.findViewById(R.id.azg);
        tvFishing.setText(MyContext.rewardNum);
        tvPrice.setText(priceRmb);
        // When title contains the marker text, it is passed with color #0E0F12, size 12 and the
        // two separators to FormatUtils.formatTextViewStyle; otherwise title is formatted into
        // string R.string.mt.
        if (!TextUtils.isEmpty(title) && title.contains("金豆")) {
            FormatUtils.formatTextViewStyle(tvPriceCount, title, "#0E0F12",
                    12, new String[]{"金豆+", "元"});
        } else {
            tvPriceCount.setText(activity.getString(R.string.mt, title));
        }

        TextView tvTitle = loadView.findViewById(R.id.b8j);
        final ImageView ivRect = loadView.findViewById(R.id.a4g);
        tvTitle.setText(App.myAccount.data.nick);
        ImageView ivCode = loadView.findViewById(R.id.a4r);
        ivCode.setImageBitmap(bitmap);

        final ImageView ivCommodity = loadView.findViewById(R.id.a4f);
        final View parentLayout = loadView.findViewById(R.id.kv);
        // Dismissed by the avatar callbacks or by a failed background load; the card is rendered
        // only when both images arrive.
        if (activity != null) activity.showLoadingProgress();
        // bgPath is always prefixed with App.LOADIMAGE_URL, so it must be relative.
        ImageLoader.getInstance().loadImage(App.LOADIMAGE_URL + bgPath, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // The background bitmap fills two image views on the card.
                ivCommodity.setImageBitmap(bitmap);
                ivRect.setImageBitmap(bitmap);
                // The inflated view is not attached, so its measured size is 0 on this first call;
                // 0 as a MeasureSpec means UNSPECIFIED, letting the card take its natural size,
                // and layout then places it at that size so draw works off-screen.
                loadView.measure(loadView.getMeasuredWidth(), loadView.getMeasuredHeight());
                loadView.layout(0, 0, loadView.getMeasuredWidth(), loadView.getMeasuredHeight());

                ImageView ivWaWaHead = loadView.findViewById(R.id.aqo);//自己头像
                if (ivWaWaHead != null) {
                    final String userImg;
                    // An avatar starting with http is loaded as is; anything else is treated as
                    // relative to App.LOADIMAGE_URL.
                    if (App.myAccount.data.avatar != null && App.myAccount.data.avatar.startsWith("http")) {
                        userImg = App.myAccount.data.avatar;
                    } else {
                        userImg = App.LOADIMAGE_URL + App.myAccount.data.avatar;
                    }

                    ImageLoader.getInstance().loadImage(userImg, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                            // A failed avatar load ends the flow: the card is neither posted,
                            // saved nor shared.
                            if (activity != null) activity.dismissLoadingProgress();
                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            if (activity != null) activity.dismissLoadingProgress();
                            ivWaWaHead.setImageBitmap(bitmap);

                            if (loadView != null) {
                                // The render is capped at 750 pixels wide, keeping aspect ratio: a
                                // 1080×1920 card becomes 750×1333 (750·1920/1080 rounded down)
                                // drawn at scale 0.694, while a card 750 wide or narrower is drawn
                                // at scale 1. w must be non-zero.
                                int w = loadView.getMeasuredWidth();
                                int h = loadView.getMeasuredHeight();
                                int outputWidth = Math.min(w, 750);
                                int outputHeight = outputWidth * h / w;
                                final Bitmap bitmaps = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmaps);
                                float scale = 1;
                                if (outputWidth != w) {
                                    scale = outputWidth / (float) w;
                                }
                                canvas.scale(scale, scale);

                                loadView.draw(canvas);

                                //单独截取二维码区域，通过 EventBus 发出
                                final Bitmap bitmapJianZi = Bitmap.createBitmap(parentLayout.getMeasuredWidth(), parentLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                                // The code area is captured separately at its own size without
                                // scaling, after the full card was drawn, so the R.drawable.rd
                                // background set here appears only in this crop.
                                Canvas canvas1 = new Canvas(bitmapJianZi);
                                parentLayout.setBackgroundResource(R.drawable.rd);
                                parentLayout.draw(canvas1);
                                ShareMiniProgramUtitls shareMiniProgramUtitls = new ShareMiniProgramUtitls();
                                shareMiniProgramUtitls.bitmap = bitmapJianZi;
                                // Subscribers to ShareMiniProgramUtitls events receive the crop in
                                // bitmap; this post comes before the isShop check, so it happens
                                // for every completed card.
                                EventBus.getDefault().post(shareMiniProgramUtitls);

                                // Shop cards stop after the event; nothing is saved or shared.
                                if (isShop) return;

                                if (isSaveFlag) {
                                    // The full scaled card is saved as JPEG, and a non-empty
                                    // result from FileUtil is treated as success.
                                    FileUtil.saveBitmap(activity, bitmaps, Bitmap.CompressFormat.JPEG, result -> {
                                        if (!TextUtils.isEmpty(result)) {
                                            ToastUtil.showToast(activity, "图片保存成功");
                                        } else {
                                            ToastUtil.showToast(activity, "图片保存失败");
                                        }
                                    });
                                } else {
                                    if (bitmaps != null) {
                                        ShareParams shareParams = new ShareParams();
                                        shareParams.setBitmap(bitmaps);
                                        // Otherwise the scaled card is shared as an image through
                                        // APPUtils.ShareManager on the wechat platform.
                                        APPUtils.ShareManager(ShareManager.SharePlatform.wechat, activity, shareParams);
                                    } else {
                                        ToastUtil.showToast(activity, "获取图片失败！");
                                    }
                                }

                            }

                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    });
                }
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                if (activity != null) activity.dismissLoadingProgress();
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    /**
     * Creates a new IWXAPI for each send with the app id from the "wechat" share configuration;
     * WXSceneSession targets a chat rather than Moments, and the transaction tag is built from
     * "miniProgram".
     */
    private static void sendMessageToWx(WXMediaMessage msg, BaseActivity activity) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WechatShare.buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, ShareManager.getInstance().getConfig("wechat").getAppid());
        api.sendReq(req);
    }

    /**
     * Shares a link rather than an image: url and title must both be non-empty or it returns
     * without feedback, the thumbnail is AppConfig.APP_LOGO, and activity must be a BaseActivity
     * or the cast throws.
     */
    public static void shareFriendOrSaveImage(Activity activity, String url, String title) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) {
            return;
        }

        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(title);
        shareParams.setFlag(0);
        shareParams.setSiteUrl(url);
        shareParams.setImageUrl(AppConfig.APP_LOGO);
        APPUtils.ShareManager(ShareManager.SharePlatform.wechat, (BaseActivity) activity, shareParams);

    }

    /**
     * bitmap must be non-null. With isSave false it is shared on the wechat platform, which needs
     * activity to be a BaseActivity; with true, App.checkVoiceLiveDir runs before the bitmap is
     * saved as PNG and the outcome goes to showSaveImageToast.
     */
    public static void sharePYQOrSaveImage(Activity activity, Bitmap bitmap, boolean isSave) {
        if (bitmap == null) {
            ToastUtil.showToast(activity, "图片不能为空");
            return;
        }
        if (!isSave) {
            ShareParams shareParams = new ShareParams();
            shareParams.setBitmap(bitmap);
            APPUtils.ShareManager(ShareManager.SharePlatform.wechat, (BaseActivity) activity, shareParams);
        } else {
            App.checkVoiceLiveDir();
            FileUtil.saveBitmap(activity, bitmap, Bitmap.CompressFormat.PNG, result -> showSaveImageToast(activity, result));
        }

    }


    /**
     * A non-empty result is taken as success; an empty or null one as failure.
     */
    private static void showSaveImageToast(Activity activity, String result) {
        if (!TextUtils.isEmpty(result)) {
            ToastUtil.showToast(activity, "图片保存成功");
        } else {
            ToastUtil.showToast(activity, "图片保存失败");
        }

    }

    /**
     * Renders a drawable at its intrinsic size; opaque drawables use RGB_565, which has no alpha
     * and half the memory, all others ARGB_8888. A drawable without an intrinsic size reports -1,
     * which makes createBitmap throw.
     */
    public static final Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set, otherwise the drawable draws into an empty rectangle and the bitmap
        // stays blank.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static Uri imageTranslateUri(Context context, int resID) {
        Uri imageUri = Uri.parse("android.resource://" + context.getResources().getResourcePackageName(resID)
                + "/" + context.getResources().getResourceTypeName(resID) + "/"
                + context.getResources().getResourceEntryName(resID));
        return imageUri;
    }


    /**
     * The scene parameter carries the whole JSON body and is passed back unchanged as
     * requestMiniCode's json. The token is requested with a null appId and "0" as secret.
     */
    private static void refreshAccessTokenAndRequestCode(final BaseActivity activity, final String scene) {
        LogService.writeLog(activity, "Access_token：过期从新请求");
        App.retrofit.create(IWawaMVP.Model.class).requestAccess_token(App.myAccount.data.sid, null, "0").enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
            @Override
            public void onResult(BaseEntity<AppletSharingEntity> result, int tag) {
                if (result == null) {
                    return;
                }
                if (result.getCode() == 200 && result.data != null) {
                    String accessToken = result.data.getAccess_token();
                    requestMiniCode(activity, accessToken, scene);
                    return;
                }
                ToastUtil.showToast(activity, result.getMsg());
            }
        }));
    }


    //用给定的请求体获取小程序码，通过 EventBus 发出；accessToken 失效时重新拉取
    public static void requestMiniCode(final BaseActivity activity, String accessToken, final String json) {
        // Sends json as the complete request body, unlike the overload that builds it from scene
        // and page. Retries go through refreshAccessTokenAndRequestCode, and results reach callers
        // only as EventBus posts.
        App.nimiCode = new Retrofit.Builder().client(App.client).baseUrl("https://api.weixin.qq.com/")
                .callbackExecutor(App.MAIN_THREAD).build();
        String userId = App.myAccount.data.user_id;
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        LogUtil.i(String.format("分享到小程序的信息：%s", json), true);
        if (activity != null) activity.showLoadingProgress();
        App.nimiCode.create(IWawaMVP.Model.class).requestNimiCode(accessToken, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (activity != null) activity.dismissLoadingProgress();
                try {
                    byte[] str = response.body().bytes(); //获取字节
                    String value = new String(str, "utf-8");
                    // On every error reply an empty ShareMiniProgramUtitls is posted, even when a
                    // retry has just been queued, so subscribers may see a failure event before a
                    // later image.
                    if (value.contains("errcode")) {//accessToken无效
                        LogUtil.i("errcode： https://api.weixin.qq.com/ : " + value);
                        int errcode;
                        JSONObject jsonObject = new JSONObject(value);
                        errcode = (Integer) jsonObject.get("errcode");
                        counInvalid += 1;
                        SPUtils.put(activity, "save_access_token_" + App.myAccount.data.user_id, "");
                        String errcodeStr = "errcode = " + errcode;
                        // Retries while fewer than 5 failures are counted. At the limit the
                        // count is reset and retrying stops.
                        if (counInvalid < MaxcounInvalid) {
                            refreshAccessTokenAndRequestCode(activity, json);
                        } else {
                            LogUtil.i(String.format("获取accessToken次数：%d失败！", counInvalid));
                            counInvalid = 0;
                        }
                        LogService.writeLog(activity, "获取小程序二维码,accessToken失效！从新请求 " + (value.contains("errmsg") ? errcodeStr + "," + (String) jsonObject.get("errmsg") +
                                "次数：" + counInvalid : errcodeStr));
                        EventBus.getDefault().post(new ShareMiniProgramUtitls());
                    } else {//直接返回图片，并显示
                        counInvalid = 0;
                        Bitmap bitmap = BitmapFactory.decodeByteArray(str, 0, str.length);
                        // Subscribers receive the code as a Bitmap event; here the token is stored
                        // only after an image reply, unlike the nine-argument requestMiniCode and
                        // requestMiniCodeToView, which store it before the check.
                        EventBus.getDefault().post(bitmap);
                        SPUtils.put(activity, "save_access_token_" + App.myAccount.data.user_id, accessToken);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures post nothing, so subscribers get no event in that case.
                if (activity != null) activity.dismissLoadingProgress();
            }
        });
    }


    //获取跳转至 pages/freeDraw/main 的小程序码，通过 EventBus 发出
    public static void requestMiniCode2ZeroLottery(final BaseActivity activity, String accessToken, final String shareGuid) {
        // Builds a fixed body for the freeDraw page: shareGuid "g1" and user id "42" give
        // {"scene":"appShare&g1&42&0","page":"pages/freeDraw/main"}, with both values inserted
        // unescaped.
        App.nimiCode = new Retrofit.Builder().client(App.client).baseUrl("https://api.weixin.qq.com/")
                .callbackExecutor(App.MAIN_THREAD).build();
        String scene = "\"appShare&" + shareGuid + "&" + App.myAccount.data.user_id + "&" + "0\"";
        String page = "pages/freeDraw/main";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"scene\":" + scene + ",\"page\":\"" + page + "\"}");
        if (activity != null) activity.showLoadingProgress();
        App.nimiCode.create(IWawaMVP.Model.class).requestNimiCode(accessToken, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (activity != null) activity.dismissLoadingProgress();
                try {
                    byte[] str = response.body().bytes(); //获取字节
                    String value = new String(str, "utf-8");
                    // Counts the failure, blanks the cached token, logs and posts the empty event;
                    // no new token is requested from this method.
                    if (value.contains("errcode")) {//accessToken无效
                        Log.i("TAG_onResponse", "https://api.weixin.qq.com/ : " + value);
                        int errcode;
                        JSONObject jsonObject = new JSONObject(value);
                        errcode = (Integer) jsonObject.get("errcode");
                        counInvalid += 1;
                        SPUtils.put(activity, "save_access_token_" + App.myAccount.data.user_id, "");
                        String errcodeStr = "errcode = " + errcode;

                        LogService.writeLog(activity, "获取小程序二维码,accessToken失效！从新请求 " + (value.contains("errmsg") ? errcodeStr + "," + (String) jsonObject.get("errmsg") +
                                "次数：" + counInvalid : errcodeStr));

                        EventBus.getDefault().post(new ShareMiniProgramUtitls());
                    } else {//直接返回图片，并显示
                        counInvalid = 0;
                        Bitmap bitmap = BitmapFactory.decodeByteArray(str, 0, str.length);
                        EventBus.getDefault().post(bitmap);
                        SPUtils.put(activity, "save_access_token_" + App.myAccount.data.user_id, accessToken);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (activity != null) activity.dismissLoadingProgress();
            }
        });
    }


    //获取小程序码并显示到指定的 ImageView
    public static void requestMiniCodeToView(final BaseActivity activity, String accessToken, final String appId, final String coverImgUrlOrPath, final String imageUrlOrPath, final boolean isSaveFlag, final String desc, final int shareType, final ImageView imageView) {
        // shareType 8 selects pages/mallDetail/main and any other value pages/buyBlindBox/main.
        // coverImgUrlOrPath goes into scene as an id; imageUrlOrPath, isSaveFlag and desc are only
        // handed on to the token refresh.
        App.nimiCode = new Retrofit.Builder().client(App.client).baseUrl("https://api.weixin.qq.com/")
                .callbackExecutor(App.MAIN_THREAD).build();
        String scene;
        String page;

        page = shareType == 8 ? "\"pages/mallDetail/main\"" : "\"pages/buyBlindBox/main\"";
        // Example: coverImgUrlOrPath "123", user id "42" and shareType 8 give
        // {"scene":"appShare&123&42&8","page":"pages/mallDetail/main"}.
        scene = "\"appShare&" + coverImgUrlOrPath + "&" + App.myAccount.data.user_id + "&" + shareType + "\"";

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"scene\":" + scene + ",\"page\":" + page + "}");
        if (activity != null) activity.showLoadingProgress();
        App.nimiCode.create(IWawaMVP.Model.class).requestNimiCode(accessToken, body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Stored before the reply is checked and blanked again in the error branch.
                SPUtils.put(activity, "save_access_token_" + App.myAccount.data.user_id, accessToken);
                if (activity != null) activity.dismissLoadingProgress();
                try {
                    byte[] str = response.body().bytes(); //获取字节
                    String value = new String(str, "utf-8");
                    if (value.contains("errcode")) {//accessToken无效
                        Log.i("TAG_onResponse", "https://api.weixin.qq.com/ : " + value);
                        int errcode;
                        JSONObject jsonObject = new JSONObject(value);
                        errcode = (Integer) jsonObject.get("errcode");
                        counInvalid += 1;
                        SPUtils.put(activity, "save_access_token_" + App.myAccount.data.user_id, "");
                        String errcodeStr = "errcode = " + errcode;
                        // Fetches a new token and calls itself again while fewer than 5 failures
                        // are counted. The fifth failure resets the count and shows a toast.
                        if (counInvalid < MaxcounInvalid) {
                            refreshAccessTokenAndRequestCodeToView(activity, appId, coverImgUrlOrPath, imageUrlOrPath, isSaveFlag, desc, shareType, imageView);
                        }
                        LogService.writeLog(activity, "获取小程序二维码,accessToken失效！从新请求 " + (value.contains("errmsg") ? errcodeStr + "," + (String) jsonObject.get("errmsg") +
                                "次数：" + counInvalid : errcodeStr));
                        if (counInvalid == MaxcounInvalid) {
                            counInvalid = 0;
                            ToastUtil.showToast(activity, "请重新进入分享");
                        }
                    } else {//直接返回图片，并显示
                        counInvalid = 0;
                        Bitmap bitmap = BitmapFactory.decodeByteArray(str, 0, str.length);
                        // A reply that fails to decode yields null, which clears imageView;
                        // imageView must be non-null.
                        imageView.setImageBitmap(bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failure only closes the indicator; imageView keeps its previous content.
                if (activity != null) activity.dismissLoadingProgress();
            }
        });
    }

    /**
     * Fetches a token with appId and "0" as secret, then calls requestMiniCodeToView with every
     * other argument unchanged; a null result ends the loop silently and a non-200 reply shows the
     * server message.
     */
    private static void refreshAccessTokenAndRequestCodeToView(final BaseActivity activity, final String appId, final String coverImgUrlOrPath, final String imageUrlOrPath, final boolean isSaveFlag, final String desc, final int shareType, final ImageView imageView) {
        LogService.writeLog(activity, "Access_token：过期从新请求");
        App.retrofit.create(IWawaMVP.Model.class).requestAccess_token(App.myAccount.data.sid, appId, "0").enqueue(new NetCallback<BaseEntity<AppletSharingEntity>>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
            @Override
            public void onResult(BaseEntity<AppletSharingEntity> result, int tag) {
                if (result == null) {
                    return;
                }
                if (result.getCode() == 200 && result.data != null) {
                    requestMiniCodeToView(activity, result.data.getAccess_token(), appId, coverImgUrlOrPath, imageUrlOrPath, isSaveFlag, desc, shareType, imageView);
                    return;
                }
                ToastUtil.showToast(activity, result.getMsg());
            }
        }));
    }

    //拉取分享配置后，以小程序消息分享砍价详情
    public static void bargainingShare(final BaseActivity activity, String type, final String bargainId, final String defaultPic, final String goodsName) {
        // Loads the share configuration for type, then shares through ShareMiniProgramToWxFriend2,
        // using "【砍价求助】" plus goodsName when the configured title is empty and defaultPic when the
        // configured picture is empty.
        App.retrofit.create(ServerApi.class).miniShareConf(App.myAccount.data.sid, type, "1", "1").enqueue(new Callback<MiniShareConf>() {
            @Override
            public void onResponse(Call<MiniShareConf> call, Response<MiniShareConf> response) {
                try {
                    // A null body or data makes the getters throw; the catch only prints it, so
                    // nothing is shared and no message is shown.
                    MiniShareConf conf = response.body();
                    // For bargainId "77" the page becomes
                    // "/actPackage/pages/blindBargainDetails/main?bargainId=77".
                    String path = "/actPackage/pages/blindBargainDetails/main?bargainId=" + bargainId;
                    ShareMiniProgramToWxFriend2(activity,
                            TextUtils.isEmpty(conf.getData().getTitle()) ? "【砍价求助】" + goodsName : conf.getData().getTitle(),
                            path,
                            TextUtils.isEmpty(conf.getData().getPic()) ? defaultPic : conf.getData().getPic());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MiniShareConf> call, Throwable t) {
            }
        });
    }
}
