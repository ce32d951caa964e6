/*
 * Shows a web page in a WebView under a title bar; it is started through start() with a "url"
 * extra, or from a link whose scheme is replaced with https. initData sets up the view, builds
 * signed request headers from the logged-in account and loads the page. MyWebViewClient sends
 * those headers again on same-host navigations and passes other schemes to the system. A page's
 * file input is parked in a callback field by MyWebChromeClient. checkStoragePermission and
 * openImageChooser then get permission and open a picker with request code 2019, and
 * onActivityResult or cancelCallback answers and clears the callback.
 */
package com.talrera.module.main;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.leyi.manghe.R;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.MessageDialog;
import com.talrera.util.ALMd5;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.WebCallAndroid;
import com.talrera.view.NewTitleBar;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class KefuWebViewActivity extends BaseActivity implements WebCallAndroid.WebCallAndroidListener {


    @BindView(R.id.atj)
    NewTitleBar titleBar;
    @BindView(R.id.bkk)
    WebView mWebView;
    @BindView(R.id.vg)
    View gifLoading;

    /**
     * Headers built once in initData (timestamp, key, os, version and, when logged in, username,
     * sessionId and sign). They go with the first load and with every later load on the start
     * host.
     */
    HashMap<String, String> extraHeaders = new HashMap<>();
    /**
     * Host of the start URL; it stays null when no URL was given, and then no navigation gets the
     * headers.
     */
    private String baseHost;

    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    /**
     * Pending answer for the page's file input in its multi-URI form. onShowFileChooser sets it,
     * and onActivityResult or cancelCallback answers it and then nulls it.
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Single-URI form of the same pending answer, set by openFileChooser.
     */
    private ValueCallback<Uri> fileCallback;

    /**
     * Uses the MMKV flag written in onGranted as the record of an earlier grant. Without the flag
     * a dialog asks first: confirming leads to openImageChooser, and cancelling answers the page
     * with no file. With the flag the chooser path starts at once. Returns the flag as it was
     * read, before any dialog.
     */
    private boolean checkStoragePermission() {
        boolean storage = MMKV.defaultMMKV().decodeBool("android.permission.READ_MEDIA_IMAGES", false);
        if (!storage) {
            MessageDialog.newIns(1).setTitle("温馨提示").setMsg("访问图片/文件/视频需要申请存储权限，是否申请？")
                    .setButton("取消", "确定").setOnClickListener(view -> KefuWebViewActivity.this.onPermissionDialogClick(view))
                    .setOnCancelListener(view -> cancelCallback()).showAllowingLoss(getSupportFragmentManager(), "");
        } else {
            openImageChooser();
        }
        return storage;
    }

    private void openImageChooser() {
        // For one particular App.downLoadUrl value, a floating explanation dialog is shown next to
        // the system permission prompt.
        if (TextUtils.equals(App.downLoadUrl, "oppo.com")) {
            PermissionFloatDialog.newInstance(getString(R.string.q2)).showAllowingLoss(getSupportFragmentManager(), "");
        }
        // The permission is requested even when the MMKV flag is set, so a permission withdrawn
        // later in system settings still ends in onDenied.
        XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        ToastUtil.showToastLong(KefuWebViewActivity.this, "没有授权权限,无法打开相册!");
                        // Denial must release the pending file callback, or the page's file input
                        // gets no answer.
                        cancelCallback();
                        // Event 2065 is posted after both denial and grant.
                        EventBus.getDefault().post(MsgEvent.obtain(2065));
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean doNotAskAgain) {
                        MMKV.defaultMMKV().encode("android.permission.READ_MEDIA_IMAGES", true);
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        // Request code 2019 is what onActivityResult matches to send the picked
                        // image back to the page.
                        startActivityForResult(Intent.createChooser(intent, "File Browser"), 2019);
                        EventBus.getDefault().post(MsgEvent.obtain(2065));
                    }
                });
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, KefuWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Answers whichever pending file callback exists with null, meaning no file, then clears it so
     * it is not answered twice. It runs on dialog cancel, on permission denial and on any non-OK
     * activity result.
     */
    public void cancelCallback() {
        if (null != mUploadCallbackAboveL) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }

        if (null != fileCallback) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.cr;
    }


    @Override
    protected void initData() {
        setStatusBarWordColor(false);
        gifLoading.setVisibility(View.VISIBLE);
        String url = getIntent().getStringExtra("url");
        Uri uri = getIntent().getData();
        // A launching link overrides the extra: everything from the first colon onward is kept and
        // the scheme becomes https. For example, the data string "abc:xyz" has its colon at index
        // 3 and becomes "https:xyz".
        if (null != uri) {
            String string = uri.toString();
            if (!TextUtils.isEmpty(string)) {
                int index = string.indexOf(":");
                url = "https" + string.substring(index);
            }
        }
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Keeps the stock user agent and appends "/" plus an app resource string formatted with
        // another resource.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + "/" + getString(R.string.qg, getString(R.string.ll), ""));

        // Download links are not fetched inside the view; the URL goes to an outside viewer, and
        // if none can open it the failure is only printed.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // With no URL nothing is loaded and neither web client is attached, so the loading view
        // stays visible.
        if (TextUtils.isEmpty(url)) return;
        baseHost = Uri.parse(url).getHost();
        // Seconds since the epoch, not milliseconds, paired below with a random 6-character key.
        String timestamp = System.currentTimeMillis() / 1000 + "";
        String key = FormatUtils.getStringRandom(6);
        extraHeaders.put("timestamp", timestamp);
        extraHeaders.put("key", key);
        extraHeaders.put("os", "android");
        extraHeaders.put("version", App.curVersion);
        if (App.myAccount != null && null != App.myAccount.data) {
            extraHeaders.put("username", App.myAccount.data.user_id);
            extraHeaders.put("sessionId", App.myAccount.data.getSid());
            // sign is ALMd5.encode applied twice: first over timestamp + user_id + a fixed salt
            // string, then over that result followed by the random key. It therefore changes with
            // both the time and the key.
            extraHeaders.put("sign", ALMd5.encode(ALMd5.encode(timestamp + App.myAccount.data.user_id + "YOUR_SIGN_SALT") + key));
        }

        LogUtil.i("KefuWebView url ->" + url, true);
        mWebView.loadUrl(url, extraHeaders);
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new MyWebViewClient());
        getWindow().setStatusBarColor(getResources().getColor(R.color.k2));
        titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.jr));
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.jr));
    }

    @Override
    public void webCallAndroid(String s) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any non-OK result, whatever its request code, cancels the pending file callbacks.
        if (resultCode == RESULT_OK) {
            // Code 520 calls the page's JavaScript function app.addr_callback, and
            // MyConstants.ReqBuyCoin reloads the page.
            if (requestCode == 520) {
                mWebView.loadUrl("javascript:app.addr_callback()");
            } else if (requestCode == MyConstants.ReqBuyCoin) {
                mWebView.reload();
            } else if (requestCode == 2019) {
                if (null != mUploadCallbackAboveL) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    Uri[] results = null;
                    // Several picks arrive as ClipData items, but a data string, when present,
                    // replaces that array. For example, 3 clip items plus a data string give a
                    // 1-element result.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }

                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};

                    if (null != results) {
                        mUploadCallbackAboveL.onReceiveValue(results);
                    } else {
                        mUploadCallbackAboveL.onReceiveValue(null);
                    }
                    mUploadCallbackAboveL = null;
                } else if (null != fileCallback) {
                    // The single-URI callback receives only intent.getData().
                    fileCallback.onReceiveValue(intent.getData());
                    fileCallback = null;
                }
            }
        } else {
            cancelCallback();
        }
    }

    /**
     * Connects the page's chrome events to this screen: file inputs, console logging, load
     * progress and title.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            // Returning true commits this activity to answer valueCallback later, through
            // onActivityResult or cancelCallback.
            mUploadCallbackAboveL = valueCallback;
            checkStoragePermission();
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Page console output goes to the app log with its level, message, source and line.
            LogUtil.i(String.format("KefuWebViewActivity--H5日志：[%s] %s ( %s:%d)", consoleMessage.messageLevel(), consoleMessage.message(), consoleMessage.sourceId(), consoleMessage.lineNumber()), true);
            return super.onConsoleMessage(consoleMessage);
        }

        /**
         * 显示文件选择
         */
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Older single-file path; it keeps the callback, then follows the same permission
            // flow.
            super.openFileChooser(uploadMsg, acceptType, capture);
            fileCallback = uploadMsg;
            checkStoragePermission();
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        }

        @Override
        public void onHideCustomView() {
        }

        @Override
        public void onPermissionRequest(PermissionRequest permissionRequest) {
            super.onPermissionRequest(permissionRequest);
            // The request object is turned into JSON with fastjson only for the log line.
            LogUtil.i("KefuWebViewActivity onPermissionRequest json=" + JSON.toJSONString(permissionRequest));

        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
            super.onPermissionRequestCanceled(permissionRequest);
            LogUtil.i("KefuWebViewActivity onPermissionRequestCanceled json=" + JSON.toJSONString(permissionRequest));
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            // Only full progress (100) swaps the loading animation for the web view; lower values
            // leave the animation showing.
            if (i >= 100) {
                gifLoading.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(webView, i);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // The bar shows each page's document title.
            titleBar.setTitle(s);
        }
    }

    private class MyWebViewClient extends WebViewClient {
        /**
         * Returns true only when the package manager knows the name. Null or empty names return
         * false without a lookup, and an unknown name raises NameNotFoundException, which maps to
         * false.
         */
        public boolean checkPackage(Context context, String packageName) {
            if (packageName == null || "".equals(packageName)) {
                return false;
            }
            try {
                PackageManager pm = context.getPackageManager();
                pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            LogUtil.i("KefuWebViewActivity-- shouldOverrideUrlLoading url: " + s, true);
            Uri target = Uri.parse(s);
            String scheme = target.getScheme();
            // Non-web schemes are sent to the system as ACTION_VIEW and always consumed here, even
            // when no app can open them.
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, target));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Web links are also consumed and loaded by hand. Links on the start host, compared
            // ignoring case, get extraHeaders again, and links to other hosts get none.
            if (baseHost != null && baseHost.equalsIgnoreCase(target.getHost())) {
                mWebView.loadUrl(s, extraHeaders);
            } else {
                mWebView.loadUrl(s);
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling the handler stops the load, so a page with a certificate error is not
            // shown.
            sslErrorHandler.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown stops loading, removes child views, detaches the client and then destroys the
        // view. Nulling the field makes a second pass skip it, and any exception is only printed.
        try {
            if (mWebView != null) {
                mWebView.stopLoading();
                mWebView.removeAllViewsInLayout();
                mWebView.removeAllViews();
                mWebView.setWebViewClient(null);
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handler for the dialog's confirm button; it moves on to the permission request and the
     * picker.
     */
    private void onPermissionDialogClick(View view) {
        openImageChooser();
    }
}
