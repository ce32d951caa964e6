/*
 * Adapts Retrofit's Callback to a single onCallback(body, code) hook. Transport failures, non-200
 * HTTP statuses and non-BaseEntity bodies arrive with a null body and a negative code, while
 * BaseEntity bodies arrive stamped with the response Date header. Builder-style setters, used
 * before the Call is enqueued, choose whether messages are toasted and whether a 200 reply without
 * data counts as success.
 */
package com.talrera.net;

import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class Tcallback<T> implements Callback<T> {

    public static final int ERROR = -1;
    public static final int DATA_ERROR = -2;
    public static final int HTTP_ERROR = -500;
    private boolean acceptNullData = false;
    private boolean showToast = true;
    public Object extra;

    public Object getExtra() {
        return extra;
    }

    public Tcallback<T> setExtra(Object extra) {
        this.extra = extra;
        return this;
    }

    public Tcallback<T> acceptNullData(boolean acceptNullData) {
        this.acceptNullData = acceptNullData;
        return this;
    }

    public Tcallback<T> showToast(boolean showToast) {
        this.showToast = showToast;
        return this;
    }


    @Override
    public void onFailure(Call<T> call, Throwable e) {
        onCallback(null, ERROR);
        if (showToast) ToastUtil.showToast(App.mContext, "当前网络异常，请检查网络！");
        LogUtil.e(String.format("Tcallback 请求出现了异常：%s, 请求URL:%s", e.getMessage(), call.request().url().toString()));
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.code() != 200) {
            // -Math.abs keeps the code negative, e.g. 404 becomes -404, so it never collides with
            // the positive 200 success code.
            onCallback(null, -Math.abs(response.code()));
            if (showToast) ToastUtil.showToast(App.mContext, "当前网络异常，请检查网络！");
            return;
        }
        T body = response.body();
        // A null body also fails this test and reaches onCallback with ERROR, as does any model
        // that is not a BaseEntity.
        if (!(body instanceof BaseEntity)) {
            onCallback(null, ERROR);
            LogUtil.e(getClass().getSimpleName() + "泛型T须是BaseEntity");
            return;
        }
        BaseEntity baseEntity = (BaseEntity) body;
        if (baseEntity == null) {
            baseEntity = new BaseEntity<>();
            baseEntity.code = DATA_ERROR;
            baseEntity.msg = "数据错误";
        }
        // set time
        try {
            // Takes the server's clock from the Date header, and if reading it throws, the device
            // time is used instead.
            if (response.headers() != null && response.headers().getDate("Date") != null) {
                baseEntity.date = response.headers().getDate("Date");
            }
        } catch (Exception e) {
            e.printStackTrace();
            baseEntity.date = new Date();
        }


        // Empty data counts as success only when acceptNullData is on and the server code is 200.
        // Otherwise DATA_ERROR is passed.
        if (baseEntity.data == null) {
            if (acceptNullData && baseEntity.code == 200) {
                onCallback((T) baseEntity, 200);
            } else onCallback((T) baseEntity, DATA_ERROR);
        } else {
            onCallback((T) baseEntity, Math.abs(response.code()));
        }

        if (showToast) {
            // Toasts the server message unless the code is 200 or 302; this runs after onCallback
            // has returned.
            if (baseEntity.code != 200 && baseEntity.msg != null && baseEntity.code != 302) {
                ToastUtil.showToast(App.mContext, baseEntity.msg);
            }
        }
    }

    public abstract void onCallback(T t, int code);

}
