/*
 * Shows a consent statement whose body text carries two tappable links, one for the privacy
 * statement and one for the user agreement, plus agree, disagree and close buttons. Title and
 * content come in through newInstance, are kept in fields and are saved across recreation.
 * onCreateView builds the whole view and wires every listener. Each link opens
 * AgreementWebActivity with a remote URL when the network is available and a bundled asset page
 * otherwise. Disagree reports 0 to IDialogSelect; agree clears the check_statement_dialog
 * preference and then reports 1; close only dismisses.
 */
package com.talrera.module.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.ExposedDialogFragment;

import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.main.AgreementWebActivity;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.SPUtils;

public class StatementDialog extends ExposedDialogFragment {

    private String title;
    private String content;

    /**
     * Receives the user's choice and can also be set through setiDialogSelect. While it is null,
     * the agree button does nothing.
     */
    public IDialogSelect iDialogSelect;

    /**
     * which is 0 for disagree and 1 for agree.
     */
    public interface IDialogSelect {
        void onSelected(int which);
    }

    public static StatementDialog newInstance(String title, String content) {
        Bundle args = new Bundle();
        StatementDialog fragment = new StatementDialog();
        fragment.setContent(content);
        fragment.setTitle(title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved values replace the fields; a key missing from the bundle yields
        // null.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            content = savedInstanceState.getString("content");
        }
        setStyle(STYLE_NO_TITLE, R.style.g4);
        setCanceledOnTouchOutside(true);

        noBackExit = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tg, container, false);

        LogService.writeLog(App.mContext, "声明的弹窗， 显示" + title + " : " + content);
        final TextView mCon = view.findViewById(R.id.b18);
        mCon.setTypeface(Typeface.SERIF);
        // Opens the privacy statement. The remote page needs a network, so when offline the copy
        // packaged in the app assets is shown instead.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(APPUtils.isNetworkAvailable(getContext())){
                    AgreementWebActivity.toWebView(getContext(), AppConfig.PRIVACY_USERAGREEMENT_URL);
                }else {
                    AgreementWebActivity.toWebView(getContext(), "file:///android_asset/www/privacy_protocol.html");
                }
                Log.i("TAG_onClick", "弹窗-隐私保护声明");
            }
            // Draws the link in colour dd without the default underline; the user agreement span
            // below does the same.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(App.mContext, R.color.dd));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(APPUtils.isNetworkAvailable(App.mContext)){
                    AgreementWebActivity.toWebView(getContext(), AppConfig.USERAGREEMENT_URL);
                }else {
                    AgreementWebActivity.toWebView(getContext(), "file:///android_asset/www/user_protocol.html");
                }
                Log.i("TAG_onClick", "弹窗-用户使用协议");
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(App.mContext, R.color.dd));
                ds.setUnderlineText(false);
            }
        };
        // content must be non-null here, because SpannableString rejects null. Only an empty
        // string reaches the hide branch further down.
        SpannableString spanString = new SpannableString(content);
        int start = content.indexOf("《隐私保护声明》");
        // Both bracketed titles are eight characters long, brackets included, hence the +8. For
        // content "请阅读《隐私保护声明》", start is 3 and end is 11.
        int end = start + 8;
        // indexOf returns -1 when a title is absent, and then no span is set. Only the first
        // occurrence of each title becomes a link.
        if (start >= 0) {
            spanString.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        int start1 = content.indexOf("《用户使用协议》");
        if (start >= 0) {
            spanString.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        if (start1 >= 0) {
            spanString.setSpan(clickableSpan1, start1, start1 + 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        mCon.setMovementMethod(LinkMovementMethod.getInstance());
        if (!TextUtils.isEmpty(content)) {
            mCon.setVisibility(View.VISIBLE);
            mCon.setText(spanString);
        } else {
            mCon.setVisibility(View.GONE);
        }

        TextView webTitle = view.findViewById(R.id.bfi);
        webTitle.setTypeface(Typeface.SERIF);
        // The title view is hidden when the title is null or empty, the same rule the content view
        // follows.
        if (!TextUtils.isEmpty(title)) {
            webTitle.setVisibility(View.VISIBLE);
            webTitle.setText(title);
        } else {
            webTitle.setVisibility(View.GONE);
        }

        // 选择不同意
        TextView tv_disagree = view.findViewById(R.id.b6s);
        tv_disagree.setTypeface(Typeface.SERIF);
        // 选择同意
        TextView tv_agree = view.findViewById(R.id.bbx);
        tv_agree.setTypeface(Typeface.SERIF);

        tv_disagree.setSelected(false);
        tv_agree.setSelected(true);
        // Disagree always closes the dialog, reporting 0 first when a listener is set.
        tv_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogService.writeLog(App.mContext, "声明的弹窗：不同意关闭");
                if (iDialogSelect != null) {
                    iDialogSelect.onSelected(0);
                }
                dismissAllowingStateLoss();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is: close the dialog, store false under check_statement_dialog, then
                // report 1. With no listener the tap is ignored and the dialog stays open.
                if (iDialogSelect != null) {
                    LogService.writeLog(App.mContext, "声明的弹窗：同意关闭");
                    dismissAllowingStateLoss();
                    SPUtils.put(App.mContext, "check_statement_dialog", false);
                    iDialogSelect.onSelected(1);
                }
            }
        });

        // Close dismisses without calling the listener, so the caller is told no choice.
        view.findViewById(R.id.a1o).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                LogService.writeLog(App.mContext, "声明的弹窗：关闭");
            }
        });
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("content", content);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setiDialogSelect(IDialogSelect iDialogSelect) {
        this.iDialogSelect = iDialogSelect;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
    }
}
