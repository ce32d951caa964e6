/*
 * Shows a product protocol page in a WebView and makes the user wait five seconds before the agree
 * button can be used. Callers pass the title and URL through newInstance. onViewCreated wires the
 * page, the tick box and the button, and onStart starts the countdown once per instance. While the
 * page loads, a delayed handler message raises a slow-load tip unless the chrome client sees
 * progress reach 100 first. Pressing agree posts the consent to the server; on code 200 it marks
 * the account as agreed and closes the dialog.
 */
package com.talrera.module.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;
import com.talrera.net.ServerApi;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class SendProductProtoleDialog extends ExposedDialogFragment {

    /**
     * Reading time in milliseconds that the countdown runs before the agree button may be enabled.
     */
    public static final long ProtocolCountDown = 5000L;
    /**
     * What-code of the slow-load message; the handler reacts only to this value.
     */
    public static final int handler_Tip = 1002;
    /**
     * Delay before the slow-load tip. The tip appears only if the page has not reached 100 percent
     * progress by then.
     */
    public static final long handler_Delayed = 5000L;

    private String title;
    private String url;
    private View loadingView;
    private View agreeCheckBox;
    private View agreeLayout;
    private TextView confirmButton;

    private CountDownTimer countDownTimer;
    private boolean pendingFlag = false;

    /**
     * Shows the slow-load tip. onViewCreated queues the message, and MyWebChromeClient clears it
     * once progress hits 100, so the tip only appears for pages still loading after
     * handler_Delayed ms.
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == handler_Tip) {
                // 超过设定时间提示
                if (isAdded()) {
                    // The toast needs an attached fragment for its context. The log line below
                    // uses the application context, so it is still written after the dialog is
                    // gone.
                    ToastUtil.showToast(getContext(), R.string.j5);
                }
                LogUtil.i(App.mContext.getString(R.string.j5));
            }
        }
    };

    /**
     * Toggles the loading overlay: shown when a page starts and hidden when it finishes, so it
     * appears again for each navigation inside the WebView.
     */
    private class webViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            Log.i("TAG", "autosend:onPageFinished");
            loadingView.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            Log.i("TAG", "autosend:onPageStarted");
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(webView, request);
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress 100 means the page is loaded, so every pending message on the handler is
            // dropped, including the slow-load tip; passing null removes all callbacks and
            // messages at once.
            if (newProgress >= 100) {
                timeoutHandler.removeCallbacksAndMessages(null);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    // 同意协议
    private void agreeProtocol() {
        // The loading spinner is shown and hidden only when the host is a BaseActivity; other
        // hosts send the request without any spinner.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingProgress();
        }
        // Sends the signed-in account's sid with the literal "0", so App.myAccount.data must be
        // non-null here. The response arrives on the callback below.
        App.retrofit.create(ServerApi.class).userProtocol(App.myAccount.data.sid, "0")
            .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
                @Override
                public void onResult(BaseEntity entity, int id) {
                    // The spinner is dismissed before the result is checked, so it goes away for
                    // success, server error and a null entity alike.
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).dismissLoadingProgress();
                    }
                    if (entity == null) {

                    } else if (entity.code == 200) {
                        // On code 200 the account is marked as agreed locally, then the dialog
                        // closes. dismissAllowingStateLoss avoids a crash when the response
                        // arrives after the host has saved its state.
                        App.myAccount.data.isAgreeOrder = 1;
                        dismissAllowingStateLoss();
                    } else {
                        // Any other code shows the server's message and leaves the dialog open, so
                        // the user can press agree again.
                        ToastUtil.showToast(getContext(), entity.msg);
                    }
                }
            }));
    }

    // 阅读时间倒计时
    private void startCountDown() {
        // Cancels a running timer first, so two countdowns never write to the button at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Counts down ProtocolCountDown ms with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(ProtocolCountDown, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label shows whole seconds left by integer division: 3400 ms remaining gives
                // 3400 / 1000 = 3, so the text reads "同意(浏览3s)". The button stays disabled on
                // every tick.
                confirmButton.setEnabled(false);
                confirmButton.setText("同意(浏览" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // At the end the button follows the tick box, so a user who unticked it during the
                // countdown still cannot agree.
                confirmButton.setEnabled(agreeCheckBox.isSelected());
                confirmButton.setText("同意");
                // A null timer marks the countdown as over; the tick box listener checks this
                // before it touches the button.
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }

    /**
     * Title and url live in fields and are saved with the instance state; the arguments Bundle is
     * empty. Both must be set here before the view is created.
     */
    public static SendProductProtoleDialog newInstance(String title, String url) {
        Bundle args = new Bundle();
        SendProductProtoleDialog fragment = new SendProductProtoleDialog();
        fragment.setUrl(url);
        fragment.setTitle(title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.g4);
        if (savedInstanceState != null) {
            // Restored values fall back to what the fields already hold, so a bundle without a key
            // keeps the value set through newInstance.
            title = savedInstanceState.getString("title", title);
            url = savedInstanceState.getString("url", url);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("url", url);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fw, container, false);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so its onTick and onFinish no longer run against this fragment's views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stays true until the first onStart, so the countdown does not restart each time the dialog
     * comes back to the foreground.
     */
    boolean countDownPending = true;

    @Override
    public void onStart() {
        super.onStart();
        if (countDownPending) {
            startCountDown();
            countDownPending = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WebView m_webView = view.findViewById(R.id.bkk);
        // Remote debugging of web content is enabled only when the application info carries
        // FLAG_DEBUGGABLE.
        WebView.setWebContentsDebuggingEnabled(
            (view.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        confirmButton = view.findViewById(R.id.b14);
        // Disabled until the countdown ends; onTick keeps it disabled on every tick.
        confirmButton.setEnabled(false);

        TextView webTitle = view.findViewById(R.id.bfi);
        loadingView = view.findViewById(R.id.vg);

        agreeCheckBox = view.findViewById(R.id.a01);
        agreeLayout = view.findViewById(R.id.a9b);

        webTitle.setText(title);
        // Each press sends a new consent request. The button is enabled only after the countdown
        // and while the box is ticked.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeProtocol();
            }
        });
        // Both clients are set before loadUrl, so the first page's start, finish and progress
        // events reach them.
        m_webView.setWebViewClient(new webViewClient());
        m_webView.setWebChromeClient(new MyWebChromeClient());
        WebSettings m_us = m_webView.getSettings();
        m_us.setUseWideViewPort(true);//将图片调整到适合webView的大小
        m_us.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        m_us.setLoadsImagesAutomatically(true);  //支持自动加载图片
        m_us.setJavaScriptEnabled(true);
        m_us.setCacheMode(WebSettings.LOAD_DEFAULT);//;表示如果 cache 中存在数据,并且没有过期,就从中读取数据,否则就向服务器请求数据
        m_us.setDomStorageEnabled(true);
        m_us.setDatabaseEnabled(true);
        m_us.setAppCacheEnabled(true);
        m_us.setPluginState(WebSettings.PluginState.ON);
        m_us.setAppCacheEnabled(true);
        m_us.setGeolocationEnabled(true);
        // With an empty URL nothing is loaded and no slow-load tip is queued, so the loading
        // overlay keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(url)) {
            m_webView.loadUrl(url);
            timeoutHandler.sendEmptyMessageDelayed(handler_Tip, handler_Delayed);
        }
        // The box starts ticked, so the button turns on after the countdown unless the user
        // unticks it.
        agreeCheckBox.setSelected(true);
        agreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeCheckBox.setSelected(!agreeCheckBox.isSelected());

                // While the timer is still non-null, onTick owns the button and only the tick
                // state changes here. After the countdown the button follows the tick box
                // directly.
                if (countDownTimer == null) {
                    confirmButton.setEnabled(agreeCheckBox.isSelected());
                }
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (keyCode == event.getAction()) {
                    return true;
                }
                return false;
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
