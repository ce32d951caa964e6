package com.talrera.module.main;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.leyi.manghe.R;
import com.talrera.bean.EventTypes;
import com.talrera.bean.PayParamEntity;
import com.talrera.bean.WxpayAndAliPayExposedEntity;
import com.talrera.common.register.ThirdPartyRespond;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareHelper;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareRespond;
import com.talrera.constant.MyConstants;
import com.talrera.flavor.FlavorHelper;
import com.talrera.lib.http.TalreraDownloadListener;
import com.talrera.lib.http.TalreraHeaders;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.cash.CashDetailActivity;
import com.talrera.module.coin.buycoin.AliPayBean;
import com.talrera.module.coin.buycoin.IBuyCoinMVP;
import com.talrera.module.coin.buycoin.PayResult;
import com.talrera.module.coin.buycoin.QueryProductOrderBean;
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean;
import com.talrera.module.dolls.dollsorder.EditAddrActivity;
import com.talrera.module.invitationcode.inputinvitationcode.InputInvitationCodeActivity;
import com.talrera.module.inviteqrcode.ShareDialog;
import com.talrera.net.NetCallback;
import com.talrera.net.SBEncode;
import com.talrera.net.ServerApi;
import com.talrera.service.LogService;
import com.talrera.util.ALMd5;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.PayHelper;
import com.talrera.util.QuickShare;
import com.talrera.util.ToastUtil;
import com.talrera.util.WebCallAndroid;
import com.talrera.util.WebShareParam;
import com.talrera.view.dialog.EasyDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements WebCallAndroidListener so the object registered as "client" in initData can pass
 * share JSON to webCallAndroid.
 */
public class WebViewActivity extends BaseActivity implements WebCallAndroid.WebCallAndroidListener {

    /**
     * Request code for the Uri[] chooser started by openImageChooser. onActivityResult uses it to
     * tell that callback apart from the single-Uri callback, which uses request code 1.
     */
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    /**
     * Set to 0 for a purchaseItem link handled by WebPayAgent and to 1 for a flash-sale pay link.
     * The Alipay handler and the what-2009 handler use it to choose between app.pay_result and
     * app.pay_callback.
     */
    private int payType;
    private String pageTitle;

    /**
     * Pending callback from onShowFileChooser. onActivityResult answers it once and sets it back
     * to null.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;

    @BindView(R.id.a5w)
    ImageView ivShare;

    @BindView(R.id.bbw)
    TextView tvRight;

    @BindView(R.id.bkk)
    public WebView mWebView;

    /**
     * Created once in initData and then updated field by field in webCallAndroid, so every share
     * dialog gets the same instance.
     */
    WebShareParam shareParam;

    @BindView(R.id.vg)
    ImageView gifLoading;

    @BindView(R.id.avy)
    Toolbar toolbar;

    @BindView(R.id.bfi)
    TextView tvTitle;

    /**
     * Source of the host for the same-site check in shouldOverrideUrlLoading. It is taken from the
     * "url" extra before any deep-link rewrite of pageUrl, and it is null when that extra is
     * absent.
     */
    private Uri startPageUri;

    /**
     * Non-null only from createPurchaseOrder until a payment result clears it. Result handlers
     * check it to send the short one-argument pay_callback instead of the three-argument form.
     */
    PayParamEntity payParam = null;
    private String rmb = "";
    /**
     * Set only for the my-cash page and copied into shareParam on each share request.
     */
    private boolean closeWeb;
    private WebPayAgent payAgent;
    private String productType;
    /**
     * Holds the current URL. Every link seen in shouldOverrideUrlLoading overwrites it, so the
     * my-cash checks in onViewClicked, onBackPressed and onResume compare against the last link
     * rather than the first page.
     */
    private String pageUrl;
    private IWXAPI wxApi;
    /**
     * Order number used by queryOrder. It is set by the Alipay branch of createPurchaseOrder or by
     * weiXinPay.
     */
    private String orderNum;
    /**
     * Stops shareWithPlatforms from starting a second request while an image download is still
     * running.
     */
    private boolean isSharing;
    private boolean isDetailPage; //为true时返回键不回退网页历史

    private String shareScene = "";
    /**
     * Layout resources passed to creatShareView. shareScene picks the array, and inviteLayouts is
     * the fallback.
     */
    private int[] inviteLayouts = {R.layout.scrc_share_card};
    private int[] wordCupLayouts = {R.layout.um, R.layout.un, R.layout.uo};

    /**
     * Set by the QR code listener on the worker thread started from layoutChangeListener.
     * shareWithPlatforms refuses to share until it is true.
     */
    private boolean qrCodeReady; //是否准备好二维码

    /**
     * Pending single-Uri callback from the openFileChooser overloads. onActivityResult answers it
     * for request code 1.
     */
    private ValueCallback<Uri> fileChooserCallback;

    /**
     * The only Message.what value payHandler acts on. createPurchaseOrder passes it to
     * FlavorHelper.payByAli together with the handler.
     */
    public static final int SDK_PAY_FLAG = 22;

    /**
     * Kept so onEventMainThread(ShareRespond) can read the chosen platform and onDestroy can
     * recycle its bitmap.
     */
    private ShareDialog shareDialog;

    @Override
    protected int getContentView() {
        return R.layout.b4;
    }

    /**
     * Third-party responses arrive here but are ignored.
     */
    @Override
    public void onEventMainThread(ThirdPartyRespond thirdPartyRespond) {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Decides, for each navigation, whether the WebView loads it, another app opens it, or native
     * code handles it.
     */
    private class MyWebViewClient extends WebViewClient {

        /**
         * Returns true when the package manager knows the package; the GET_UNINSTALLED_PACKAGES
         * flag also counts uninstalled packages that kept their data. A null or empty name returns
         * false without a lookup.
         */
        public boolean checkPackage(Context context, String pageName) {
            if (pageName == null || "".equals(pageName)) {
                return false;
            }
            android.content.pm.ApplicationInfo info;
            try {
                info = context.getPackageManager().getApplicationInfo(pageName,
                        PackageManager.GET_UNINSTALLED_PACKAGES);
            } catch (PackageManager.NameNotFoundException e) {
                info = null;
            }
            return info != null;
        }

        /**
         * Every branch returns true, which tells the WebView the navigation was consumed; false is
         * returned only for a null URL or after an exception.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (url == null) return false;
            // Recorded before any branch runs, so pageUrl also follows links that are handed to
            // other apps.
            pageUrl = url;
            Log.d("wetool", "shouldOverrideUrlLoading: " + url);
            try {

                // External app schemes are never loaded inside the WebView.
                if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto://") || url.startsWith("tel://") ||
                        url
                                .startsWith("sinaweibo://") || url.startsWith("taobao://")) {
                    if (url.startsWith("taobao://")) {
                        boolean hasInstallTaoBao = checkPackage(WebViewActivity.this, "com.taobao.taobao");
                        if (hasInstallTaoBao) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            if (url.startsWith("taobao://path=")) {
                                intent.setData(Uri.parse(url.replaceFirst("taobao://path=", "")));
                                intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                                startActivity(intent);
                            } else {
                                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                            }
                        } else {
                            ToastUtil.showToast(WebViewActivity.this, "没有安装淘宝");
                        }
                    } else {
                        // A missing handler app is caught here, so for these schemes nothing
                        // happens.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                } else if (url.startsWith("app://")) {

                    // When the urlencode parameter is "true", SBEncode decodes the whole link
                    // before its action is matched.
                    if (TextUtils.equals("true", APPUtils.getValueByName(url, "urlencode"))) {//URL需要判断是否编码
                        url = SBEncode.decodeCode(url);
                    }
                    if (url.contains("addAddress")) {//编辑地址

                        Intent intent = new Intent(WebViewActivity.this, EditAddrActivity.class);
                        startActivityForResult(intent, 520);
                    } else if (url.startsWith("app://purchase?")) {//购物回调并下单

                        // The payParam query value is JSON for PayParamEntity, which
                        // createPurchaseOrder parses.
                        String payParam = APPUtils.getValueByName(url, "payParam");
                        createPurchaseOrder(payParam);

                    } else if (url.contains("purchaseItem")) {//支付
                        payType = 0;
                        startPay(url);
                    } else if (url.contains("pay")) {//秒杀
                        // Flash-sale path: reads the banner, goods, site and product type from the
                        // link, then a dialog lets the user pick a channel. Position 0 orders
                        // through the WeChat unified-order call, and position 1 through the Alipay
                        // order call.
                        payType = 1;
                        final String bannerId = APPUtils.getValueByName(url, "banner_id");
                        final String goodsId = APPUtils.getValueByName(url, "goods_id");
                        final String site = APPUtils.getValueByName(url, "site");
                        productType = APPUtils.getValueByName(url, "product_type");
                        DialogUtils.showChoicePay(WebViewActivity.this, true, new DialogUtils.IDialogSelect() {
                            @Override
                            public void onSelected(EasyDialog dialog, int pos) {
                                // Ignores rapid repeated taps so one choice does not create two
                                // orders.
                                if (APPUtils.isFastClick()) return;
                                switch (pos) {
                                    case 0:
                                        // When WeChat is not installed, returns without closing
                                        // the dialog, so another option can still be picked.
                                        if (!ShareHelper.isWechatInstalled(WebViewActivity.this, true)) return;
                                        App.economicRetrofit.create(ServerApi.class)
                                                .secKillUnifiedorder(App.myAccount.data.sid, bannerId, goodsId, "Android", site)
                                                .enqueue(new Callback<WeiXinPayInfoBean>() {
                                                    @Override
                                                    public void onResponse(Call<WeiXinPayInfoBean> call, Response<WeiXinPayInfoBean> response) {
                                                        PayHelper.wxPay(response);
                                                    }

                                                    @Override
                                                    public void onFailure(Call<WeiXinPayInfoBean> call, Throwable t) {
                                                        ToastUtil.showToast(WebViewActivity.this, "下单失败，请检查网络后重试");
                                                    }
                                                });
                                        // The dialog closes as soon as the request is queued; the
                                        // response arrives later on the callback.
                                        dialog.dismissDialog();
                                        break;
                                    case 1:
                                        App.economicRetrofit.create(ServerApi.class)
                                                .secKillCreateOrder(App.myAccount.data.sid, bannerId, goodsId, "Android", site)
                                                .enqueue(new Callback<AliPayBean>() {
                                                    @Override
                                                    public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                                                        PayHelper.alPlay(WebViewActivity.this, response);
                                                    }

                                                    @Override
                                                    public void onFailure(Call<AliPayBean> call, Throwable t) {
                                                        ToastUtil.showToast(WebViewActivity.this, "下单失败，请检查网络后重试");
                                                    }
                                                });
                                        dialog.dismissDialog();
                                        break;
                                }
                            }
                        });
                    } else {
                        APPUtils.dealUrl(WebViewActivity.this, url);
                    }
                    return true;
                } else {
                    // A plain link stays in this WebView only when its host equals the start host
                    // or ends with "." plus the start host. With start host a.com, both a.com and
                    // m.a.com load here, but ba.com goes to dealUrl because of the leading dot.
                    String host = Uri.parse(url).getHost();
                    String startHost = startPageUri == null ? null : startPageUri.getHost();
                    if (host != null && startHost != null && (host.equals(startHost) || host.endsWith("." + startHost))) {
                        // Loaded without the signed headers that initData sent with the first
                        // page.
                        webView.loadUrl(url);
                    } else {
                        APPUtils.dealUrl(WebViewActivity.this, url);
                    }
                    return true;
                }
            } catch (Exception e) {//防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)

                // After an exception, returning false lets the WebView try the URL itself.
                return false;
            }

        }

    }

    /**
     * Handles file pickers, console logging, full-screen custom views, load progress and title
     * updates.
     */
    private class MyWebChromeClient extends WebChromeClient {

        /**
         * All three openFileChooser overloads share fileChooserCallback and request code 1, so a
         * new call overwrites any callback still pending.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            fileChooserCallback = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);
        }

        /**
         * Unlike the other overloads, this one accepts any MIME type; acceptType is not read.
         */
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            fileChooserCallback = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), 1);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            fileChooserCallback = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);
        }

        /**
         * Returning true claims the request, so the callback must be answered later;
         * onActivityResult does that with the picked Uri or null.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            openImageChooser(filePathCallback);
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Sends each page console message to LogUtil with its level, text, source and line
            // number.
            LogUtil.i(String.format("WebViewActivity-- Console H5日志：[%s] %s ( %s:%d)", consoleMessage.messageLevel(), consoleMessage.message(), consoleMessage.sourceId(), consoleMessage.lineNumber()), true);
            return super.onConsoleMessage(consoleMessage);
        }

        /**
         * Reverses onShowCustomView: tells the player the view is hidden, then puts mWebView back
         * into the parent that held the custom view.
         */
        @Override
        public void onHideCustomView() {
            if (customView != null) {
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                ViewGroup vg = (ViewGroup) customView.getParent();
                vg.removeView(customView);
                vg.addView(mWebView);
                customView = null;
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The loading animation stays until progress reaches 100; then the page is shown.
            if (newProgress >= 100) {
                gifLoading.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }

        /**
         * Each new title is shown in the toolbar and resets isDetailPage, so only pages whose URL
         * holds one of the two markers keep Back from walking the history.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            tvTitle.setText(title);
            isDetailPage = false;

            // && binds tighter than ||, so this reads as (URL non-empty and contains the lipstick
            // marker) or (URL non-empty and contains the detail marker).
            if (!TextUtils.isEmpty(view.getUrl()) && view.getUrl().contains("client/lipstick_machine/index") || (!TextUtils.isEmpty((view.getUrl())) && view.getUrl().contains("information/detail"))) {
                isDetailPage = true;
                toolbar.setNavigationIcon(R.drawable.aqy);
            } else {
                toolbar.setNavigationIcon(R.drawable.ww_icon_jiantou_black);
            }
        }

        /**
         * The full-screen view currently shown in place of mWebView, and the callback that hides
         * it; both are null when none is shown.
         */
        View customView = null;
        IX5WebChromeClient.CustomViewCallback customViewCallback = null;

        /**
         * If a custom view is already showing, the request hides it and returns instead of adding
         * a second one. Otherwise mWebView is swapped out of its parent for the new view until
         * onHideCustomView swaps them back.
         */
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
                return;
            }
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            parent.removeView(mWebView);
            parent.addView(view);
            customView = view;
            customViewCallback = callback;
        }

    }

    /**
     * Stores the callback and opens a chooser limited to images; the result comes back in
     * onActivityResult under FILECHOOSER_RESULTCODE_FOR_ANDROID_5.
     */
    private void openImageChooser(ValueCallback<Uri[]> filePathCallback) {
        mUploadMessageForAndroid5 = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    private void startPay(String url) {
        // Captures the product_type value up to the next & or the end of the string; for example,
        // "...purchaseItem&product_type=3&y=1" gives "3". With no match, productType keeps its
        // earlier value.
        Matcher matcher = Pattern.compile("product_type=(.*?)(&|$)").matcher(url);
        if (matcher.find()) {
            productType = matcher.group(1);
        }
        // The agent is created and registered with EventBus only once per activity and then
        // reused; onDestroy unregisters it.
        if (payAgent == null) {
            payAgent = new WebPayAgent(this);
            EventBus.getDefault().register(payAgent);
        }
        payAgent.pay(url);
    }

    /**
     * Share card built off the UI thread by generateQrCodeTask.
     */
    private View shareView;

    /**
     * 以第三方app分享
     *
     * @param shareList
     */
    private void shareWithPlatforms(final List<String> shareList) {
        // When there is no link URL, downloads the picture first and shows a bitmap share dialog.
        // Otherwise a link share dialog is shown at once. A null shareParam also takes the link
        // branch.
        if (isSharing) return;
        if (!qrCodeReady) {
            ToastUtil.showToast(this, getString(R.string.fu));
            return;
        }
        isSharing = true;

        if (shareParam != null && TextUtils.isEmpty(shareParam.getLinkurl())) {
            String picurl = shareParam.getPicurl();
            String name = picurl;
            // For http values, only the part after the last slash becomes the cache file name, so
            // ".../a/b.png" gives "b.png". Other values are used as given.
            if (!TextUtils.isEmpty(name) && name.startsWith("http")) {
                name = name.substring(name.lastIndexOf("/") + 1, name.length());
            }

            TalreraHttp.createHttp().download(APPUtils.getImgUrl(picurl), getCacheDir().getAbsolutePath(), name, true, false, new TalreraDownloadListener() {
                @Override
                public void onStart(boolean support, final long length, TalreraHeaders responseHeaders, final long fileLength) {

                }

                @Override
                public void onProgress(int progress, long speed) {

                }

                @Override
                public void onFinish(String filePath) {
                    // Finish, cancel and error each clear isSharing, so the next request can
                    // start.
                    isSharing = false;
                    Bitmap bmp = BitmapFactory.decodeFile(filePath);
                    shareDialog = QuickShare.newInstance().showDialogBitmap(WebViewActivity.this, shareList, bmp, shareParam, shareScene);
                }

                @Override
                public void onCancel() {
                    isSharing = false;
                }

                @Override
                public void onDownloadError(Exception e) {
                    isSharing = false;
                }
            });

        } else {
            //分享链接
            shareDialog = QuickShare.newInstance().showDialog(this, shareList, null, shareParam, shareScene);

            // The link dialog is shown synchronously, so the flag is cleared straight away.
            isSharing = false;
        }
    }

    /**
     * Runs on a new thread. It picks layouts by shareScene ("invite", "wordcup", or the invite set
     * otherwise) and sets qrCodeReady when generation completes.
     */
    private Runnable generateQrCodeTask = new Runnable() {
        @Override
        public void run() {
            //在新的线程中获取二维码的图片bitmap
            int[] inLayouts = TextUtils.equals(shareScene, "invite") ? inviteLayouts : (TextUtils.equals(shareScene, "wordcup") ? wordCupLayouts : inviteLayouts);
            shareView = QuickShare.newInstance().creatShareView(WebViewActivity.this, shareScene, inLayouts, new QuickShare.GenerateQrCodeListener() {
                @Override
                public void complete() {
                    qrCodeReady = true;
                }
            });
        }
    };

    /**
     * Starts QR generation on the first layout change of mWebView and then removes itself, so the
     * task runs once per registration.
     */
    private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            new Thread(generateQrCodeTask).start();
            v.removeOnLayoutChangeListener(this);
        }
    };


    /**
     * The share icon runs app.share_top in the page. The right-hand text opens cash detail when
     * pageUrl is the my-cash page, and invitation-code entry otherwise.
     */
    @OnClick({R.id.a5w, R.id.bbw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a5w:
                mWebView.loadUrl("javascript:app.share_top()");
                break;
            case R.id.bbw:
                if (TextUtils.equals(pageUrl, AppConfig.H5_MY_CASH)) {
                    startActivity(new Intent(this, CashDetailActivity.class));
                } else {
                    startActivity(new Intent(this, InputInvitationCodeActivity.class));
                }
                break;
        }
    }

    /**
     * Called from page script through the "client" bridge with share JSON. It copies the parsed
     * fields into the long-lived shareParam, adds the native rmb and closeWeb values, then shares
     * to the listed platforms; the local variable hides the field, hence the explicit this.
     */
    @Override
    public void webCallAndroid(String content) {
        LogUtil.i("分享：" + content);
        WebShareParam shareParam = JSON.parseObject(content, WebShareParam.class);
        this.shareParam.setTitle(shareParam.getTitle());
        this.shareParam.setContent(shareParam.getContent());
        this.shareParam.setLinkurl(shareParam.getLinkurl());
        this.shareParam.setPicurl(shareParam.getPicurl());
        this.shareParam.setRmb(rmb);
        this.shareParam.setCloseWeb(closeWeb);
        this.shareParam.setIsPic(shareParam.getIsPic());
        this.shareParam.setText(shareParam.getText());
        this.shareParam.setShareType(shareParam.getShareType());
        this.shareParam.setMiniProgramPath(shareParam.getMiniProgramPath());
        this.shareParam.setMiniProgramPicurl(shareParam.getMiniProgramPicurl());

        shareWithPlatforms(shareParam.getSharelist());
    }

    /**
     * Order matters: the bridge is added before loading, pageUrl comes from the extras and may be
     * rewritten from a deep link, and then either HTML text or the URL is loaded.
     */
    @Override
    protected void initData() {
        setStatusBarWordColor(false);
        gifLoading.setVisibility(View.VISIBLE);
        shareParam = new WebShareParam();
        WebCallAndroid webCallAndroid = new WebCallAndroid(this);
        webCallAndroid.setWebCallAndroidListener(this);
        mWebView.addJavascriptInterface(webCallAndroid, "client");
        // The "url" extra holds a page address, or the HTML text to render when isHtml is true.
        pageUrl = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
        boolean isHtml = getIntent().getBooleanExtra("isHtml", false);


        if (pageUrl != null) {
            startPageUri = Uri.parse(pageUrl);
        }


        if (getIntent().getData() != null) {
            String from = getIntent().getData().toString();
            if (!TextUtils.isEmpty(from)) {
                pageUrl = "https" + from.substring(from.indexOf(":"));
            }
        }

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        //优先加载可视范围内的界面
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // 设置能够解析Javascript
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 设置可以支持缩放
        mWebView.getSettings().setSupportZoom(true);
        // 设置出现缩放工具
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Appends a slash and an app string resource to the default user agent.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + "/" + getString(R.string.qg));

        // This second block repeats several settings above and turns zoom off; because it runs
        // later, its zoom values win. Errors from any setter are ignored.
        try {
            webSettings.setAllowFileAccess(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setGeolocationEnabled(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setSupportZoom(false);
            webSettings.setAppCachePath(getCacheDir().getAbsolutePath());
        } catch (Exception e) {
        }

        // Each download is handed to whatever app handles a browsable VIEW Intent for its URL.
        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });

        getWindow().setStatusBarColor(getResources().getColor(R.color.k2));
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.jr));
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.jr));

        // HTML mode wraps the text in a viewport meta header so it renders at device width, and
        // loads it with no base URL. In this mode no clients, scene setup or layout listener are
        // installed.
        if (isHtml) {
            tvTitle.setText(TextUtils.isEmpty(pageTitle) ? "规则" : pageTitle);
            gifLoading.setVisibility(View.GONE);
            pageUrl = String.format("<header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></header>%s", pageUrl); //避免布局太大
            mWebView.loadDataWithBaseURL(null, pageUrl, "text/html", "utf-8", null);
        } else if (!TextUtils.isEmpty(pageUrl)) {
            // Headers for the first load: a timestamp in seconds, a random 6-character key, the OS
            // and the version. The user id, session id and sign are added only when an account is
            // loaded.
            HashMap<String, String> map = new HashMap<>();
            String timestamp = (System.currentTimeMillis() / 1000) + "";
            String key = FormatUtils.getStringRandom(6);
            map.put("timestamp", timestamp);
            map.put("key", key);
            map.put("os", "android");
            map.put("version", App.curVersion);

            if (App.myAccount != null && App.myAccount.data != null) {
                map.put("username", App.myAccount.data.user_id);
                map.put("sessionId", App.myAccount.data.getSid());
                // sign = MD5(MD5(timestamp + user_id + salt) + key), using the same timestamp and
                // key sent in the headers above.
                map.put("sign", ALMd5.encode(ALMd5.encode(timestamp + App.myAccount.data.user_id + "YOUR_SIGN_SALT") + key)); //签名
            }
            LogUtil.i(String.format("WebView加载url:%s，参数：%s", pageUrl, map.toString()));
            mWebView.loadUrl(pageUrl, map);
            mWebView.setWebChromeClient(new MyWebChromeClient());
            mWebView.setWebViewClient(new MyWebViewClient());

            // Per-page toolbar: the invite and word-cup pages set shareScene for the QR layouts,
            // and the my-cash page shows a detail button and sets closeWeb.
            if (pageUrl.contains("client/share_act/index")) { //邀请码
                tvRight.setVisibility(View.VISIBLE);
                shareScene = "invite";
            } else if (TextUtils.equals(pageUrl, AppConfig.H5_MY_CASH)) { //我的现金
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("明细");
                closeWeb = true;
            } else if (pageUrl.contains(AppConfig.H5_WORD_CUP)) {
                ivShare.setVisibility(View.VISIBLE);
                shareScene = "wordcup";
            } else if (pageUrl.contains("information/detail")) {
                ivShare.setVisibility(View.VISIBLE);
            } else {
                ivShare.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
            }

            // QR generation waits for the first layout change of mWebView.
            mWebView.addOnLayoutChangeListener(layoutChangeListener);
        }
    }

    /**
     * A successful request 520 (address edit) notifies the page through app.addr_callback. File
     * results go to whichever callback is pending; a cancel or missing data passes null, which the
     * array callback receives as null rather than an empty array. Each callback is cleared after
     * one use.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 520) {
            mWebView.loadUrl("javascript:app.addr_callback()");
        }
        Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
        if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5 && mUploadMessageForAndroid5 != null) {
            mUploadMessageForAndroid5.onReceiveValue(result == null ? null : new Uri[]{result});
            mUploadMessageForAndroid5 = null;
        } else if (requestCode == 1 && fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(result);
            fileChooserCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back in web history unless on a detail page. With no history, the my-cash page
        // hands Back to its script via app.back, and other pages finish.
        if (!isDetailPage && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            if (TextUtils.equals(pageUrl, AppConfig.H5_MY_CASH)) {
                mWebView.loadUrl("javascript:app.back()");
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        try {

            // Leaving the VIP page posts MsgEvent 2051. Teardown stops loading, detaches the
            // client, destroys the WebView, and removes 2 from the shared mallBuy and boxBuy
            // lists; exceptions are caught so the rest of onDestroy still runs.
            if (TextUtils.equals(AppConfig.VIP_URL, mWebView.getUrl())) {//购买vip处理
                EventBus.getDefault().post(MsgEvent.obtain(2051));
            }
            if (mWebView != null) {
                mWebView.stopLoading();
                mWebView.removeAllViewsInLayout();
                mWebView.removeAllViews();
                mWebView.setWebViewClient(null);
                mWebView.destroy();
                mWebView = null;
            }
            if (MyConstants.mallBuy.contains(2)) {
                MyConstants.mallBuy.remove(Integer.valueOf(2));
            }
            if (MyConstants.boxBuy.contains(2)) {
                MyConstants.boxBuy.remove(Integer.valueOf(2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the try block, so the agent is unregistered and the share bitmap recycled
        // even if teardown threw.
        if (payAgent != null) {
            EventBus.getDefault().unregister(payAgent);
        }
        if (shareDialog != null) {
            Bitmap shareBmp = shareDialog.getShareBmp();
            if (shareBmp != null) shareBmp.recycle();
        }
        super.onDestroy();
    }

    /**
     * 分享回调
     *
     * @param shareRespond
     */
    public void onEventMainThread(ShareRespond shareRespond) {
        // Ignored until a share dialog exists. Code 1 is passed on with an empty message; other
        // codes carry the response message.
        if (shareDialog == null) {
            return;
        }
        if (shareRespond == null || shareRespond.code != 1) {
            notifyShareResult(shareRespond.code, shareDialog.platform, "" + shareRespond.msg);
        } else {
            notifyShareResult(shareRespond.code, shareDialog.platform, "");
        }
    }

    /**
     * WeChat session and timeline shares are always reported as state 1, whatever the SDK
     * returned. State, platform and message go to app.share_callback as three quoted strings; for
     * example, state 3 from platform "x" with message "m" becomes app.share_callback('3','x','m').
     * The toast is chosen by state: 1 success, 2 cancel, 3 failure, 4 or 5 error, and any other
     * state shows none.
     */
    private void notifyShareResult(int state, String platform, String errMsg) {
        if (TextUtils.equals(platform, "weixin") || TextUtils.equals(platform, "weixin_friend")) {
            state = 1; //微信朋友圈和好友分享默认按成功处理
        }
        String callback = "'" + state + "','" + platform + "','" + errMsg + "'";
        if (mWebView != null) {
            mWebView.loadUrl("javascript:app.share_callback(" + callback + ")");
        }

        switch (state) {
            case 1:
                ToastUtil.showToast(this, "分享成功");
                break;
            case 5:
            case 4:
                ToastUtil.showToast(this, "分享出现错误");
                break;
            case 3:
                ToastUtil.showToast(this, "分享失败");
                break;
            case 2:
                ToastUtil.showToast(this, "分享取消");
                break;
        }
    }

    /**
     * Reloads the my-cash page on every resume, including the first one.
     */
    @Override
    protected void onResume() {
        if (mWebView != null && TextUtils.equals(pageUrl, AppConfig.H5_MY_CASH)) {
            mWebView.reload();
        }
        super.onResume();
    }

    /**
     * For an order from createPurchaseOrder (payParam set), clears payParam and sends
     * pay_callback('1'). Any other WeChat payment queries the order by productType and sends the
     * three-argument callback.
     */
    public void onEventMainThread(EventTypes.WeiXinPaySuccess weiXinPaySuccess) {
        ToastUtil.showToast(App.mContext, "支付成功");
        LogService.writeLog(this, "微信支付成功，queryOrder");
        if (payParam != null) {
            payParam = null;
            String payResult = String.format("'1'");
            if (mWebView != null) {
                mWebView.loadUrl("javascript:app.pay_callback(" + payResult + ")");
            }
        } else {
            PayHelper.queryOrder(productType);
            if (mWebView != null) {
                mWebView.loadUrl("javascript:app.pay_callback(" + "'1','weixin',''" + ")");
            }
        }
    }

    /**
     * Alipay success event: queries the order, then sends pay_result for a flash sale (payType 1)
     * and pay_callback otherwise.
     */
    @SuppressLint("NewApi")
    public void onEventMainThread(EventTypes.ALPaySuccess mEvent) {
        PayHelper.queryOrder(productType);
        LogService.writeLog(this, "微信支付成功，queryOrder");
        if (payType == 1) { //秒杀
            mWebView.evaluateJavascript("app.pay_result('1')", null);
        } else {
            mWebView.evaluateJavascript("app.pay_callback('1','alipay','支付成功')", null);
        }
    }

    /**
     * what 2009 works like the Alipay success handler but with its own platform string. 2001 and
     * 2010 send cancel callbacks for weixin and alipay, using the short form when payParam is set.
     * 2011 sends Alipay success, and 2057 passes the event's string object to
     * app.weixinBind_callback. Other codes are ignored.
     */
    @SuppressLint("NewApi")
    @Override
    public void onEventMainThread(MsgEvent object) {
        if (object.what == 2009) { //华为支付成功,要获取是否支付成功
            PayHelper.queryOrder(productType);
            if (payType == 1) {
                mWebView.evaluateJavascript("app.pay_result('1')", null);
            } else {
                mWebView.evaluateJavascript("app.pay_callback('1','huawei','支付成功')", null);
            }
        } else if (object.what == 2001) {
            String callback = null;
            if (payParam != null) {
                callback = String.format("app.pay_callback('0')");
            } else {
                callback = String.format("app.pay_callback('0','weixin','支付取消')");
            }
            mWebView.evaluateJavascript(callback, null);
        } else if (object.what == 2011) {
            String callback = String.format("app.pay_callback('1','alipay','支付成功')");
            mWebView.evaluateJavascript(callback, null);
        } else if (object.what == 2010) {
            String callback = null;
            if (payParam != null) {
                callback = String.format("app.pay_callback('0')");
            } else {
                callback = String.format("app.pay_callback('0','alipay','支付取消')");
            }
            mWebView.evaluateJavascript(callback, null);
        } else if (object.what == 2057) {
            String callback = String.format("app.weixinBind_callback('%s')", (String) object.obj);
            mWebView.evaluateJavascript(callback, null);

        }
    }

    /**
     * An Integer event of 2006 closes this page.
     */
    public void onEventMainThread(Integer msg) {
        if (msg == 2006) {
            finish();
        }
    }

    /**
     * Handles the message sent with SDK_PAY_FLAG, whose obj is a String map; only result status
     * "9000" counts as success. On success it answers the page, and it calls queryOrder only when
     * payParam is null. Any other status shows a cancel toast and posts MsgEvent 2010, which
     * onEventMainThread(MsgEvent) turns into a cancel callback.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = null;
                try {
                    payResult = new PayResult((Map<String, String>) msg.obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */

                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    if (payParam != null) {
                        payParam = null;
                        String payResultStr = String.format("'1'");
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:app.pay_callback(" + payResultStr + ")");
                        }
                    } else {
                        queryOrder();
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:app.pay_callback(" + "'1','alipay',''" + ")");
                        }
                    }
                    ToastUtil.showToast(WebViewActivity.this, "支付成功");
                } else {

                    // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                    ToastUtil.showToast(WebViewActivity.this, "支付取消");
                    EventBus.getDefault().post(MsgEvent.obtain(2010));

                }
            }

        }
    };

    /**
     * Asks the server about the order in orderNum for productType. Only failures and non-200 codes
     * show a toast; success is silent.
     */
    private void queryOrder() {
        App.economicRetrofit.create(IBuyCoinMVP.Model.class).queryProductOrder(App.myAccount.data.sid, orderNum, productType).enqueue(new Callback<QueryProductOrderBean>() {
            @Override
            public void onResponse(Call<QueryProductOrderBean> call, Response<QueryProductOrderBean> response) {
                if (response == null || response.body() == null) {
                    ToastUtil.showToast(WebViewActivity.this, "请求失败");
                    return;
                }
                if (response.body().getCode() != 200) {
                    ToastUtil.showToast(WebViewActivity.this, response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<QueryProductOrderBean> call, Throwable t) {
                ToastUtil.showToast(WebViewActivity.this, "请求失败");
            }
        });
    }

    /**
     * 创建其他支付订单
     *
     * @param payParamEntity
     */
    private void createPurchaseOrder(String payParamEntity) {
        // Parses the page's JSON, shows a loader and asks the server for payment data. A response
        // with both trade number and order sign pays through Alipay on a worker thread. One with
        // neither goes to WeChat, and one with only one of the two is just logged.
        LogUtil.i("H5界面：显示参数信息 - " + payParamEntity, true);

        payParam = JSON.parseObject(payParamEntity, PayParamEntity.class);
        if (payParam != null) {
            showLoadingProgress();
            App.economicRetrofit.create(IBuyCoinMVP.Model.class).followHeartMatch(payParam.getActId(), payParam.getActDesc(), payParam.getGoodsId(), payParam.getCouponId(),
                    payParam.getDiscountAmount(), payParam.getRmb(), App.myAccount.data.sid, payParam.getPayType()).enqueue(new NetCallback<>(new BaseCallBack<WxpayAndAliPayExposedEntity>() {
                @Override
                public void onResult(@Nullable WxpayAndAliPayExposedEntity t, int code) {
                    dismissLoadingProgress();
                    if (t != null && t.getCode() == 200 && t.getData() != null) {
                        WxpayAndAliPayExposedEntity.DataBean data = t.getData();
                        String out_trade_no = data.getOut_trade_no();
                        final String ordersign = data.getOrdersign();
                        if (!TextUtils.isEmpty(out_trade_no) || !TextUtils.isEmpty(ordersign)) {
                            if (!TextUtils.isEmpty(out_trade_no) && !TextUtils.isEmpty(ordersign)) {
                                orderNum = out_trade_no;
                                new Thread() {
                                    public void run() {
                                        // Single quotes in the order sign are turned into double
                                        // quotes before it is passed on.
                                        String data = ordersign.replace("'", "\"");
                                        FlavorHelper.payByAli(WebViewActivity.this, data, payHandler, SDK_PAY_FLAG);
                                    }
                                }.start();
                            } else {
                                LogUtil.i("H5界面：下单错误，下单信息信息为null", true);
                            }
                        } else {
                            // Copies the WeChat fields from the response into the bean that
                            // weiXinPay reads.
                            WeiXinPayInfoBean.Data weiXinPayInfoBean = new WeiXinPayInfoBean.Data();
                            weiXinPayInfoBean.setPackageX(data.getPackageX());
                            weiXinPayInfoBean.setPackageValue(data.getPackageValue());
                            weiXinPayInfoBean.setAppid(data.getAppid());
                            weiXinPayInfoBean.setSign(data.getSign());
                            weiXinPayInfoBean.setPrepayid(data.getPrepayid());
                            weiXinPayInfoBean.setPartnerid(data.getPartnerid());
                            weiXinPayInfoBean.setNoncestr(data.getNoncestr());
                            weiXinPayInfoBean.setTimestamp(data.getTimestamp());
                            weiXinPayInfoBean.errMsg = data.errMsg;
                            weiXinPayInfoBean.setOrderNum(data.getOrderNum());
                            weiXinPay(weiXinPayInfoBean);
                        }
                    } else {
                        if (t != null) ToastUtil.showToast(WebViewActivity.this, t.getMsg());
                    }
                }
            }));
        } else {
            LogUtil.i("H5界面：调用客户端下单出错，payParam 参数为null", true);
        }
    }

    /**
     * Builds a WeChat PayReq from the configured app id and the server's prepay fields, stores the
     * server's order number in orderNum, and sends it. sendReq does not return the payment
     * outcome; the result comes back asynchronously.
     */
    private void weiXinPay(WeiXinPayInfoBean.Data data) {
        ShareCofig config = ShareManager.getInstance().getConfig("wechat");
        wxApi = WXAPIFactory.createWXAPI(this, config.getAppid());  //第二个参数是指你应用在微信开放平台上的AppID
        System.out.println("---mWxApi-->>" + config.getAppid());
        if (wxApi != null) {
            PayReq request = new PayReq();
            request.appId = config.getAppid();
            request.partnerId = data.getPartnerid();
            orderNum = data.getOrderNum();
            request.prepayId = data.getPrepayid();
            request.packageValue = data.getPackageValue();
            request.nonceStr = data.getNoncestr();
            request.timeStamp = data.getTimestamp();
            request.sign = data.getSign();
            wxApi.sendReq(request); //返回结果是异步的，去wxapi中获取
        }
    }

    /**
     * Returns true when Build declares a public hasSmartBar method. getMethod throws instead of
     * returning null when the method is absent, so any failure gives false.
     */
    public static boolean isFlyme() {
        try {
            final Method method = Build.class.getMethod("hasSmartBar");
            return method != null;
        } catch (final Exception e) {
            return false;
        }
    }

    /**
     * Starts this activity with a "url" extra. A context that is not a BaseActivity gets
     * FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs in order to start an activity.
     */
    public static void toWebView(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * @param url
     * @param title
     * @param isHtml 是否加载html文本格式
     */
    public static void toWebView(Context context, String url, String title, boolean isHtml) {
        // Also passes title and isHtml. With isHtml true, url is the HTML text itself, and
        // initData shows a default title when title is empty.
        Intent intent = new Intent(context, WebViewActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isHtml", isHtml);
        context.startActivity(intent);
    }

    /**
     * 账号变化时刷新页面
     *
     * @param account
     */
    public void onEventMainThread(Account account) {
        // Any account change reloads the current page while the WebView still exists.
        if(mWebView!=null) {
            mWebView.reload();
        }
    }
}
