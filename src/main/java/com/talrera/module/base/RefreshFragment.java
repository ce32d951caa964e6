package com.talrera.module.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talrera.module.app.MsgEvent;

/**
 * 下拉刷新列表 Fragment 基类：视图中的第一个 SmartRefreshLayout 作为 {@link #mRefresh}，
 * 下拉时调用 onRefresh，子类在 {@link #request()} 中加载数据并以 {@link #endRefresh()} 收尾。
 */
public abstract class RefreshFragment extends CompatFragment implements OnRefreshListener {

    protected Context mContext;
    protected RefreshLayout mRefresh;
    private SmartRefreshLayout refreshLayout;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = findRefreshLayout(view);
        if (refreshLayout != null) {
            mRefresh = refreshLayout;
            refreshLayout.setOnRefreshListener(this);
        }
    }

    private SmartRefreshLayout findRefreshLayout(View view) {
        if (view instanceof SmartRefreshLayout) {
            return (SmartRefreshLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SmartRefreshLayout found = findRefreshLayout(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        request();
    }

    /**
     * 结束下拉刷新动画
     */
    public void endRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * EventBus 消息（注册由子类负责）
     */
    public void onEventMainThread(MsgEvent event) {
    }

    /**
     * 加载当前页数据
     */
    protected abstract void request();
}
