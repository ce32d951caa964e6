package com.talrera.module.order;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;

/**
 * My orders (我的订单): a title bar over OrderGrabFragment, opened on one of its tabs
 * (0 全部, 1 待付款, 2 待发货, 3 待收货, 4 已完成).
 */
public class OrderActivity extends BaseActivity {

    private static final String EXTRA_TAB = "tab";

    private ViewBinding binding;
    private int containerId;

    public static void start(Context context) {
        start(context, 0);
    }

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, OrderActivity.class).putExtra(EXTRA_TAB, tab);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public ViewBinding getViewBing() {
        if (binding == null) {
            final LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);

            FrameLayout titleBar = new FrameLayout(this);
            int height = App.dip2px(44);
            TextView back = new TextView(this);
            back.setText("‹");
            back.setTextSize(26);
            back.setGravity(Gravity.CENTER);
            back.setOnClickListener(v -> finish());
            titleBar.addView(back, new FrameLayout.LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));
            TextView title = new TextView(this);
            title.setText("我的订单");
            title.setTextSize(17);
            title.setGravity(Gravity.CENTER);
            titleBar.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

            FrameLayout container = new FrameLayout(this);
            containerId = View.generateViewId();
            container.setId(containerId);
            root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            binding = new ViewBinding() {
                @NonNull
                @Override
                public View getRoot() {
                    return root;
                }
            };
        }
        return binding;
    }

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected void initData() {
        int tab = getIntent().getIntExtra(EXTRA_TAB, 0);
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, OrderGrabFragment.newInstance(tab))
                .commitAllowingStateLoss();
    }
}
