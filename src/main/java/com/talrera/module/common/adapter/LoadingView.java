package com.talrera.module.common.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * RecyclerAdapter 的加载更多行：显示到该行时请求下一页，加载失败时点击重试。
 */
public class LoadingView {

    private ViewGroup mView;
    private TextView mText;
    private OnLoadMoreListener mListener;
    private boolean loading;

    public View getView() {
        return mView;
    }

    /**
     * @param view     加载行的布局
     * @param listener 下一页请求
     */
    public void setContent(ViewGroup view, OnLoadMoreListener listener) {
        mView = view;
        mListener = listener;
        mText = new TextView(view.getContext());
        mText.setGravity(Gravity.CENTER);
        mText.setTextColor(Color.parseColor("#B9BDC3"));
        mText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, view.getResources().getDisplayMetrics());
        mText.setPadding(0, pad, 0, pad);
        view.addView(mText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> {
            if (!loading) {
                onLoadMore();
            }
        });
    }

    /**
     * 请求下一页（正在加载时忽略）
     */
    public void onLoadMore() {
        if (loading) {
            return;
        }
        loading = true;
        if (mText != null) {
            mText.setText("正在加载…");
        }
        if (mListener != null) {
            mListener.onLoadMoreRequested();
        }
    }

    /**
     * @param success false 时显示“加载失败，点击重试”
     */
    public void onLoadFinish(boolean success) {
        loading = false;
        if (mText != null) {
            mText.setText(success ? "" : "加载失败，点击重试");
        }
    }
}
