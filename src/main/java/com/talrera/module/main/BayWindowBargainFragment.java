package com.talrera.module.main;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.talrera.module.app.App;
import com.talrera.module.base.CompatFragment;

/**
 * 砍价成功飘窗：从右侧滑入，显示砍掉的金额，停留 3 秒后滑出并移除自己（与 DollGoalNoticeFragment 相同的方式）。
 */
public class BayWindowBargainFragment extends CompatFragment {

    private final Handler handler = new Handler();

    public static BayWindowBargainFragment newInstance(String bargainPrice) {
        Bundle bundle = new Bundle();
        bundle.putString("bargainPrice", bargainPrice);
        BayWindowBargainFragment fragment = new BayWindowBargainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        TextView text = new TextView(inflater.getContext());
        String price = getArguments() == null ? "" : getArguments().getString("bargainPrice", "");
        text.setText(String.format("砍价成功，帮你砍掉了%s元", price));
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        int h = App.dip2px(16);
        int v = App.dip2px(8);
        text.setPadding(h, v, h, v);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC0E0F12"));
        bg.setCornerRadius(App.dip2px(20));
        text.setBackground(bg);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = App.dip2px(90);
        root.addView(text, lp);
        root.setTranslationX(App.screen_width);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        root.animate().translationX(0).setDuration(500).withEndAction(() ->
                handler.postDelayed(() -> root.animate().translationX(-App.screen_width).setDuration(500)
                        .withEndAction(this::removeSelf).start(), 3000)).start();
    }

    private void removeSelf() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 显示在页面内容之上
     */
    public void show(FragmentActivity activity) {
        if (activity == null || activity.getWindow() == null || activity.findViewById(android.R.id.content) == null) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, this).commitAllowingStateLoss();
    }
}
