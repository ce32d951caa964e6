/*
 * Adapts a Retrofit callback to the app's BaseCallBack, so each finished request ends in one
 * onResult call. A transport or parse failure reports a null body with code -1 and shows a toast.
 * A response, successful or not, reports its body and its HTTP status. For BaseEntity bodies, the
 * server Date header is stamped onto the body before the callback runs. After the callback, an
 * ErrorCode event is posted when the body's own code is 302 or 304.
 */
package com.talrera.net;

import com.google.gson.JsonSyntaxException;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.ErrorCode;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetCallback<T> implements Callback<T> {
    
    private BaseCallBack<T> baseCallback;
    
    public NetCallback(BaseCallBack<T> baseCallback) {
        this.baseCallback = baseCallback;
    }
    
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Called first, so the caller gets the null result before any toast or logging work.
        baseCallback.onResult(null, -1);
        // A JsonSyntaxException means a body arrived but could not be parsed, so it gets the
        // data-error message instead of the network one.
        if (t instanceof JsonSyntaxException) {
            ToastUtil.showToast(App.mContext, "数据加载错误！！！");
        } else {
            ToastUtil.showToast(App.mContext, "当前网络异常，请检查网络！");
        }
        t.printStackTrace();
        LogUtil.e(String.format("NetCallback 请求出现了异常：%s, 请求URL:%s", t.getMessage(), call.request().url().toString()));
    }
    
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // OkHttp's getDate returns null when the header is missing or cannot be parsed, so date
        // may be set to null.
        Date serverTime = response.headers().getDate("Date");
        if (response.body() instanceof BaseEntity) ((BaseEntity) response.body()).date = serverTime;
        // Delivered with the HTTP code and a body that may be null. While onResult runs,
        // date is already set and no 302/304 event has been posted.
        baseCallback.onResult(response.body(), response.code());
        if (response.body() == null) return;
        T bean = response.body();
        if (bean instanceof BaseEntity) {
            // Checks the body's code field, not the HTTP status from response.code(). Only 302 and
            // 304 post an event; other codes fall through without any action.
            switch (((BaseEntity) bean).code) {
                case 302:
                case 304:
                    EventBus.getDefault().post(new ErrorCode(((BaseEntity) bean).code));
                    break;
            }
        }
    }
}
