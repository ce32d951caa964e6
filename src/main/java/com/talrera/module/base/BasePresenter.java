package com.talrera.module.base;

import android.content.Context;

/**
 * MVP 控制层基类：M 为 Retrofit 模型接口，V 为视图。
 */
public abstract class BasePresenter<M, V> {

    public Context mContext;
    public M mModule;
    public V mView;

    public void setMV(Context context, M model, V view) {
        this.mContext = context;
        this.mModule = model;
        this.mView = view;
        initRequest();
    }

    protected abstract void initRequest();
}
