package com.talrera.module.common;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import com.talrera.bean.xml.Version;
import com.talrera.module.app.App;
import com.talrera.util.SPUtils;
import com.talrera.util.ToastUtil;

/**
 * 版本更新弹窗：显示新版本号与更新说明。"立即更新" 打开安装包地址，"暂不更新" 记下 pass_update，
 * 之后启动不再提示。
 */
public class UpdateDialog extends ExposedDialogFragment {

    private Version version;

    public static UpdateDialog newInstance(Version version) {
        UpdateDialog dialog = new UpdateDialog();
        Bundle args = new Bundle();
        args.putString("ver", version == null ? "" : version.ver);
        args.putString("url", version == null ? "" : version.url);
        args.putString("content", version == null ? "" : version.content);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        version = new Version();
        Bundle args = getArguments();
        if (args != null) {
            version.ver = args.getString("ver", "");
            version.url = args.getString("url", "");
            version.content = args.getString("content", "");
        }
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int pad = App.dip2px(20);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(App.dip2px(12));
        box.setBackground(bg);

        TextView title = new TextView(getContext());
        title.setText(TextUtils.isEmpty(version.ver) ? "发现新版本" : "发现新版本 " + version.ver);
        title.setTextColor(Color.parseColor("#0E0F12"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        title.setGravity(Gravity.CENTER);
        box.addView(title);

        TextView content = new TextView(getContext());
        content.setText(TextUtils.isEmpty(version.content) ? "优化体验，修复已知问题" : version.content.replace("\\n", "\n"));
        content.setTextColor(Color.parseColor("#575A66"));
        content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        content.setPadding(0, pad / 2, 0, pad);
        box.addView(content);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView later = button("暂不更新", Color.parseColor("#B9BDC3"));
        later.setOnClickListener(v -> {
            SPUtils.put(App.mContext, "pass_update", true);
            dismissAllowingStateLoss();
        });
        TextView update = button("立即更新", Color.parseColor("#7075FF"));
        update.setOnClickListener(v -> startUpdate());
        buttons.addView(later, new LinearLayout.LayoutParams(0, App.dip2px(44), 1));
        buttons.addView(update, new LinearLayout.LayoutParams(0, App.dip2px(44), 1));
        box.addView(buttons);

        FrameLayout root = new FrameLayout(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(App.dip2px(290), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(box, lp);
        return root;
    }

    private TextView button(String text, int color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /**
     * 打开安装包下载地址
     */
    private void startUpdate() {
        if (TextUtils.isEmpty(version.url)) {
            ToastUtil.showToast(App.mContext, "暂无下载地址");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(version.url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToast(App.mContext, "无法打开下载地址");
        }
        dismissAllowingStateLoss();
    }
}
