package com.talrera.module.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.leyi.manghe.R;
import com.talrera.bean.EventTypes;
import com.talrera.common.share.core.ShareHelper;
import com.talrera.common.share.core.ShareRespond;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.MyContext;
import com.talrera.module.coin.buycoin.AliPayBean;
import com.talrera.module.coin.buycoin.IBuyCoinMVP;
import com.talrera.module.coin.buycoin.MyLeBiBean;
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean;
import com.talrera.module.dolls.dollsorder.EditAddrActivity;
import com.talrera.module.inviteqrcode.ShareDialog;
import com.talrera.net.ServerApi;
import com.talrera.service.LogService;
import com.talrera.util.ALMd5;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.PayHelper;
import com.talrera.util.QuickShare;
import com.talrera.util.SmsUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.WebCallAndroid;
import com.talrera.util.WebShareParam;
import com.talrera.view.dialog.EasyDialog;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements WebCallAndroidListener so the bridge object registered in initData can pass JSON
 * share requests to webCallAndroid.
 */
public class WebViewFragment extends BaseFragment implements View.OnClickListener, WebCallAndroid.WebCallAndroidListener {

    @BindView(R.id.avl)
    RelativeLayout titleBar;
    @BindView(R.id.avm)
    TextView titleBarTv;
    /**
     * Cached in initData; the chrome client uses it to hide HomeActivity's loading indicator.
     */
    private Activity activity;
    @BindView(R.id.bkk)
    WebView mWebView;
    private ShareDialog shareDialog;
    private WebShareParam shareParam;
    private WebCallAndroid webCallBridge;
    /**
     * product_type of the most recently started payment; every payment-success handler passes it
     * to PayHelper.queryOrder.
     */
    private String productType;
    /**
     * Created lazily by startPay and registered with EventBus there; onDestroy unregisters it.
     */
    private WebPayAgent payAgent;

    /**
     * Built on a worker thread by createShareViewTask; qrCodeReady becomes true when its QR code
     * is done, and showShareDialog refuses to share until then.
     */
    private View shareView;
    private boolean sharing;
    private boolean qrCodeReady;

    private View rootView;
    /**
     * Set to AppConfig.POINTS_MALL_H5 in initData; its host limits which pages get
     * re-authenticated, and it is reloaded when the fragment is shown again.
     */
    private String baseUrl;
    /**
     * Never reassigned in this class, so every share request copies an empty rmb into shareParam.
     */
    private String rmb = "";
    /**
     * Set in onCreateView and released in onDestroyView, after which the bound view fields are
     * null.
     */
    Unbinder unbinder;
    @Override
    protected int setContentView() {
        return R.layout.jj;
    }

    /**
     * Returning true means the URL was handled natively and the WebView will not load it; false
     * lets the WebView load it.
     */
    private class MyWebViewClient extends WebViewClient {



        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // Clearing history when a URL ending in /mall is recorded makes the mall page the
            // bottom of the back stack, so onBackPressed returns false there and onHiddenChanged
            // can read canGoBack() == false as being on the home page.
            if (url.endsWith("/mall")) {
                view.clearHistory();
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            Log.d("WebViewFragment", "onPageStarted: " + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("tag", "shouldOverrideUrlLoading: " + url);
            try {
                // A live-room link opens HomeActivity on tab 0 and is not loaded in the page.
                if (url.contains("app.example/live")) {
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    intent.putExtra("pos", 0);
                    startActivity(intent);
                    return true;
                }

                // These schemes go to whatever app handles them; if none does, the exception is
                // swallowed and the link is still consumed, so the WebView never tries to load the
                // scheme.
                if (url.startsWith("weixin://") //微信
                        || url.startsWith("alipays://") //支付宝
                        || url.startsWith("mailto://") //电子邮件
                        || url.startsWith("tel://")//电话
                ) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.startsWith("app://")) {//调app相关方法
                    if (url.contains("addAddress")) {
                        Intent intent = new Intent(getActivity(), EditAddrActivity.class);
                        // Request code 520 is matched in onActivityResult to call
                        // app.addr_callback in the page.
                        startActivityForResult(intent, 520);
                    } else if (url.contains("purchaseItem")) {//去支付
                        startPay(url);
                    } else if (url.contains("update_gold")) {//更新星币余额
                        updateGoldBalance();
                    } else if (url.contains("pay")) {

                        String bannerId = APPUtils.getValueByName(url, "banner_id");
                        String goodsId = APPUtils.getValueByName(url, "goods_id");
                        String site = APPUtils.getValueByName(url, "site");
                        // Saved so the success events handled below can query this order.
                        productType = APPUtils.getValueByName(url, "product_type");

                        DialogUtils.showChoicePay(getActivity(), true, new DialogUtils.IDialogSelect() {
                            @Override
                            public void onSelected(EasyDialog easyDialog, int index) {
                                // A fast repeat tap is ignored and leaves the dialog open.
                                if (APPUtils.isFastClick()) {
                                    return;
                                }
                                switch (index) {
                                    case 0:
                                        // Option 0 is WeChat pay; if the check fails the method
                                        // returns before dismissing the dialog.
                                        if (!ShareHelper.isWechatInstalled(getActivity(), true)) return;
                                        App.economicRetrofit.create(ServerApi.class).secKillUnifiedorder(App.myAccount.data.sid, bannerId, goodsId, "Android", site).enqueue(new Callback<WeiXinPayInfoBean>() {
                                            @Override
                                            public void onResponse(Call<WeiXinPayInfoBean> call, Response<WeiXinPayInfoBean> response) {
                                                // The response goes straight to PayHelper; this
                                                // fragment learns of a completed payment only
                                                // through the EventBus handlers further down.
                                                PayHelper.wxPay(response);
                                            }

                                            @Override
                                            public void onFailure(Call<WeiXinPayInfoBean> call, Throwable t) {
                                                if (getActivity() != null) {
                                                    ToastUtil.showToast(getActivity(), "下单失败，请检查网络后重试");
                                                }
                                            }
                                        });

                                        // Dismissed right after enqueueing, before the order
                                        // request returns.
                                        easyDialog.dismissDialog();
                                        break;

                                    // Option 1 is Alipay; unlike option 0 there is no install
                                    // check.
                                    case 1:
                                        //支付宝
                                        App.economicRetrofit.create(ServerApi.class).secKillCreateOrder(App.myAccount.data.sid, bannerId, goodsId, "Android", site).enqueue(new Callback<AliPayBean>() {
                                            @Override
                                            public void onFailure(Call<AliPayBean> call, Throwable t) {
                                                if (getActivity() != null) {
                                                    ToastUtil.showToast(getActivity(), "下单失败，请检查网络后重试");
                                                }
                                            }

                                            @Override
                                            public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                                                PayHelper.alPlay(getActivity(), response);
                                            }
                                        });

                                        easyDialog.dismissDialog();
                                        break;
                                }
                            }
                        });

                    } else {
                        APPUtils.dealUrl(getContext(), url);
                    }

                    return true;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    }

    /**
     * 开始支付
     *
     * @param url
     */
    private void startPay(String url) {
        Pattern r = Pattern.compile("product_type=(.*?)(&|$)");
        Matcher m = r.matcher(url);
        if (m.find()) {
            productType = m.group(1);
        }

        // One agent per fragment; registering it lets it receive EventBus events, and onDestroy
        // unregisters it.
        if(payAgent == null){
            payAgent = new WebPayAgent((BaseActivity) getActivity());
            EventBus.getDefault().register(payAgent);
        }
        payAgent.pay(url);
    }


    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Hides the loading indicator that initData showed, once the page reports full
            // progress.
            if (newProgress == 100) {
                if (activity instanceof HomeActivity) {
                    ((HomeActivity) activity).dismissLoadingProgress();
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // titleBar and titleBarTv are bound and cleared together, so this null check also
            // guards titleBarTv after onDestroyView unbinds them.
            if (titleBar != null) {
                titleBarTv.setText(title);
                mWebView.canGoBack();
            }
        }
    }

    /**
     * Static helper that opens a separate WebViewActivity with the URL in the "url" extra; it does
     * not use this fragment.
     */
    public static void toWebView(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        activity = getActivity();
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).showLoadingProgress();
        }

        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        baseUrl = AppConfig.POINTS_MALL_H5;

        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);

        mWebView.getSettings().setJavaScriptEnabled(true);

        //设置是否支持缩放
        mWebView.getSettings().setSupportZoom(true);
        //设置是否显示缩放按钮
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setAllowFileAccess(true);
        // Compatibility mode lets an https page load some http subresources.
        mWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Downloads are not handled in-page; the URL is handed to a browsable VIEW intent.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                //用系统浏览器下载地址
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });


        shareParam = new WebShareParam();
        webCallBridge = new WebCallAndroid((BaseActivity) getActivity());
        webCallBridge.setWebCallAndroidListener(this);
        // Pages call the bridge as window.client; its listener is this fragment's webCallAndroid.
        mWebView.addJavascriptInterface(webCallBridge, "client");//client 是 JS 中访问该对象所用的名字

        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new MyWebViewClient());

        // Choosing shareType after starting the load still works, because shareType is read only
        // by the worker thread started after the first layout.
        loadAuthUrl(baseUrl);

        // baseUrl is always POINTS_MALL_H5 here, so which branch applies, if any, depends on that
        // constant's value.
        if (baseUrl.contains("client/share_act/index")) {
            shareType = "invite";
        } else if (!TextUtils.equals(baseUrl, AppConfig.H5_MY_CASH) && baseUrl.contains(AppConfig.H5_WORD_CUP)) {
            shareType = "wordcup";
        }

        // The listener runs once and starts the share-view build.
        mWebView.addOnLayoutChangeListener(layoutChangeListener);
    }


    /**
     * 请求授权的页面
     *
     * @param url
     */
    private void loadAuthUrl(String url) {
        // Headers carry a seconds timestamp and a random 6-character key; a logged-in user also
        // gets username, sessionId and sign = md5(md5(timestamp + user_id + salt) + key). For
        // timestamp "1000" and user_id "42" the inner hash is over "100042" plus the salt, then
        // the outer hash over that hex plus the key.
        HashMap<String, String> authHeaders = new HashMap<>();
        String timestamp = System.currentTimeMillis() / 1000 + "";
        String key = FormatUtils.getStringRandom(6);
        authHeaders.put("timestamp", timestamp);
        authHeaders.put("key", key);

        // Logged out, only timestamp and key are sent.
        if (App.myAccount != null && App.myAccount.data != null) {
            authHeaders.put("username", App.myAccount.data.user_id);
            authHeaders.put("sessionId", App.myAccount.data.getSid());
            authHeaders.put("sign", ALMd5.encode(ALMd5.encode(timestamp + App.myAccount.data.user_id + "SIGN_SALT_PLACEHOLDER") + key));
        }

        // The headers travel with this load request, so the 2023 event and onHiddenChanged reload
        // through this method to get a fresh timestamp, key and sign.
        mWebView.loadUrl(url, authHeaders);
    }

    private void showShareDialog(List<String> sharelist) {

        // sharing is set and cleared around a synchronous call, so it blocks only re-entry during
        // that call.
        if (sharing) return;

        if (!qrCodeReady) {
            // Until the QR-code build completes, a share request only shows a toast.
            ToastUtil.showToast(getActivity(), getString(R.string.fu));
            return;
        }

        sharing = true;
        // Kept so share results can read its platform and onDestroy can recycle its bitmap.
        shareDialog = QuickShare.newInstance().showDialog((BaseActivity) getActivity(), sharelist, shareView, shareParam, shareType);
        sharing = false;
    }


    private int[] inviteLayouts = new int[]{R.layout.scrc_share_card};
    private int[] wordCupLayouts = new int[]{R.layout.um, R.layout.un, R.layout.uo};

    /**
     * Empty unless initData matched a URL pattern; read on the worker thread.
     */
    private String shareType = "";

    /**
     * 生成带二维码的分享视图
     */
    private Runnable createShareViewTask = new Runnable() {
        @Override
        public void run() {

            // Defaults to the invite card, so an empty or unknown shareType still gets a layout.
            int[] shareResources = inviteLayouts;

            if (TextUtils.equals(shareType, "invite")) {
                shareResources = inviteLayouts;
            } else if (TextUtils.equals(shareType, "wordcup")) {
                shareResources = wordCupLayouts;
            }

            // Runs on the worker thread; qrCodeReady flips only when the QR-code callback fires.
            shareView = QuickShare.newInstance().creatShareView(getActivity(), shareType, shareResources, new QuickShare.GenerateQrCodeListener() {
                @Override
                public void complete() {
                    qrCodeReady = true;
                }
            });
        }
    };

    private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            new Thread(createShareViewTask).start();
            // Removing itself makes the share view build once, on the first layout change.
            v.removeOnLayoutChangeListener(this);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for 520 calls the page's address callback and returns; ReqBuyCoin reloads the
        // page. Every other case, including a cancelled result, falls through to
        // SmsUtils.contacts, where data may be null.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 520) {
                mWebView.loadUrl("javascript:app.addr_callback()");
                return;
            } else if (requestCode == MyConstants.ReqBuyCoin) {
                mWebView.reload();
            }
        }
        SmsUtils.newInstance().contacts(data);
    }

    /**
     * Returns true when the WebView stepped back in its history, and false when there was none, so
     * the caller can handle back itself.
     */
    public boolean onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            mWebView.canGoBack();
            return true;
        }
        return false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Saved for setStatusBarWordColor.
        rootView = view;
        unbinder = ButterKnife.bind(this,view);
        return view;


    }

    @Override
    public void onClick(View view) {
        // Any click routed here acts as a back step in the page.
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The share bitmap is recycled only if a share dialog was ever opened.
        if (shareDialog != null) {
            Bitmap tempBmp = shareDialog.getShareBmp();
            if (tempBmp != null) {
                tempBmp.recycle();
            }
        }
        super.onDestroy();
        if (payAgent != null) {
            EventBus.getDefault().unregister(payAgent);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super and unbound after it; the bound view fields are null from then
        // on.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @SuppressLint("NewApi")
    public void onEventMainThread(EventTypes.WeiXinPaySuccess event) {
        // Queries the order saved by productType, then tells the page the payment succeeded with
        // '1'; the Alipay and 2009 handlers below do the same.
        PayHelper.queryOrder(productType);
        LogService.writeLog(getActivity(), "微信支付成功，queryOrder");
        mWebView.evaluateJavascript("app.pay_result('1')", null);
    }

    @SuppressLint("NewApi")
    public void onEventMainThread(EventTypes.ALPaySuccess event) {
        PayHelper.queryOrder(productType);
        mWebView.evaluateJavascript("app.pay_result('1')", null);
    }

    @SuppressLint("NewApi")
    public void onEventMainThread(MsgEvent event) {
        // Only message 2009 counts as a payment success here.
        if (event.what == 2009) {
            PayHelper.queryOrder(productType);
            mWebView.evaluateJavascript("app.pay_result('1')", null);
        }
    }


    public void onEventMainThread(Integer status) {
        if (status == 2023) {
            String url = mWebView.getUrl();
            // Re-authenticates the current page only when its host matches baseUrl's, so pages on
            // other hosts never receive the session headers.
            if (url != null && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(baseUrl).getHost())) {
                loadAuthUrl(url);
            }
        }
    }

    public void onEventMainThread(ShareRespond shareResult) {
        // Results arriving before any share dialog was opened are ignored.
        if (shareDialog == null) {
            return;
        }
        if (shareResult != null) {

            int code = shareResult.code;

            // A success reports an empty error text; any other code passes the message, or "null"
            // if it is missing.
            if (code == 1) {
                showShareResult(code, shareDialog.platform, "");
                return;
            }
        }
        showShareResult(shareResult.code, shareDialog.platform, shareResult.msg + "");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the home page with fresh auth when credit changed and there is no history; if
        // the user is deeper in the page the flag stays set and is checked at the next show.
        if (!hidden && MyContext.needUpdateCredit) {
            if (!mWebView.canGoBack()) {// 没有历史记录，表明是回到首页
                MyContext.needUpdateCredit = false;
                loadAuthUrl(baseUrl);
            }
        }
    }

    public void setStatusBarWordColor(boolean dark) {
        // true leaves LIGHT_STATUS_BAR off, giving light status-bar icons, while false sets it for
        // dark icons; both keep the layout full-screen.
        if (dark) {
            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    private void showShareResult(int shareResualt, String platform, String errText) {
        // Both WeChat platforms are always reported as success (1), whatever code arrived.
        if (TextUtils.equals(platform, "weixin") || TextUtils.equals(platform, "weixin_friend")) {
            shareResualt = 1;
        }
        String jsFunctionParam = String.format(Locale.US, "'%d','%s','%s'", shareResualt, toJsStringContent(platform), toJsStringContent(errText));
        if (mWebView != null) {
            mWebView.loadUrl("javascript:app.share_callback(" + jsFunctionParam + ")");
        }

        // Codes 1 to 5 each map to a toast; any other code shows nothing.
        switch (shareResualt) {
            case 1:
                ToastUtil.showToast(getActivity(), "分享成功");
                break;
            case 2:
                ToastUtil.showToast(getActivity(), "分享取消");
                break;
            case 3:
                ToastUtil.showToast(getActivity(), "分享失败");
                break;
            case 4:
            case 5:
                ToastUtil.showToast(getActivity(), "分享出现错误");
                break;
        }
    }

    private static String toJsStringContent(String value) {
        // null becomes the text "null" through String.valueOf.
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>' || c == '%' || c == '&'
                    || c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public void webCallAndroid(String ss) {

        // The JSON is parsed into a new object and copied field by field into the shared
        // shareParam that the share dialog receives.
        WebShareParam param = JSON.parseObject(ss, WebShareParam.class);

        shareParam.setTitle(param.getTitle());
        shareParam.setContent(param.getContent());
        shareParam.setLinkurl(param.getLinkurl());
        shareParam.setPicurl(param.getPicurl());
        shareParam.setRmb(rmb);
        shareParam.setIsPic(param.getIsPic());
        shareParam.setText(param.getText());

        showShareDialog(param.getSharelist());
    }

    /**
     * 更新星币余额
     */
    private void updateGoldBalance() {
        // Fetches the balance, stores pointcard as a string in the account's amount and posts the
        // account on EventBus; a null body or data is skipped and failures are ignored.
        App.economicRetrofit.create(IBuyCoinMVP.Model.class).getMyLeBi(App.myAccount.data.sid).enqueue(new Callback<MyLeBiBean>() {
            @Override
            public void onResponse(Call<MyLeBiBean> call, Response<MyLeBiBean> response) {
                if (response.body() == null || response.body().getData() == null) return;
                App.myAccount.data.amount = "" + response.body().getData().getPointcard();
                EventBus.getDefault().post(App.myAccount);
            }

            @Override
            public void onFailure(Call<MyLeBiBean> call, Throwable t) {

            }
        });
    }

    /**
     * fragment must be assigned before onSelected runs; a selection asks the page to run
     * app.share() and closes the dialog.
     */
    static class ShareSelectListener implements DialogUtils.IDialogSelect{
        WebViewFragment fragment;

        @Override
        public void onSelected(EasyDialog easyDialog, int index) {
            fragment.mWebView.loadUrl("javascript:app.share()");
            easyDialog.dismissDialog();
        }
    }
}
