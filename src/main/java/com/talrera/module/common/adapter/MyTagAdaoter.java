package com.talrera.module.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.talrera.module.app.App;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 规格标签：未选中为灰底黑字，选中为浅紫底紫字；选中变化通过 OnSelectedListener 通知。
 */
public class MyTagAdaoter extends TagAdapter<String> {

    private static final int NORMAL_TEXT = Color.parseColor("#0E0F12");
    private static final int NORMAL_BG = Color.parseColor("#F5F6F8");
    private static final int SELECTED_TEXT = Color.parseColor("#7075FF");
    private static final int SELECTED_BG = Color.parseColor("#EEEFFF");

    private final Context context;
    private OnSelectedListener onSelectedListener;

    public interface OnSelectedListener {
        void onSelected(int position, View view);

        void unSelected(int position, View view);
    }

    public MyTagAdaoter(List<String> tags, Context context) {
        super(tags);
        this.context = context;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    @Override
    public View getView(FlowLayout parent, int position, String tag) {
        TextView view = new TextView(context);
        view.setText(tag);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        int h = App.dip2px(12);
        int v = App.dip2px(6);
        view.setPadding(h, v, h, v);
        style(view, false);
        return view;
    }

    private void style(View view, boolean selected) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(selected ? SELECTED_TEXT : NORMAL_TEXT);
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(selected ? SELECTED_BG : NORMAL_BG);
        bg.setCornerRadius(App.dip2px(4));
        if (selected) {
            bg.setStroke(App.dip2px(1), SELECTED_TEXT);
        }
        view.setBackground(bg);
    }

    @Override
    public void onSelected(int position, View view) {
        style(view, true);
        if (onSelectedListener != null) {
            onSelectedListener.onSelected(position, view);
        }
    }

    @Override
    public void unSelected(int position, View view) {
        style(view, false);
        if (onSelectedListener != null) {
            onSelectedListener.unSelected(position, view);
        }
    }
}
