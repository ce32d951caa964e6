/*
 * Handles the home activity-or-topic info response by reporting outcomes only: it shows a toast
 * for a missing body, a non-200 code or a failed call, and logs the Date header on success.
 */
package com.talrera.module.main;

import com.leyi.manghe.R;
import com.talrera.bean.HomeAcOrTopicInfoBean;
import com.talrera.module.app.App;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HomeAcOrTopicInfoCallback implements Callback<HomeAcOrTopicInfoBean> {
    /**
     * Used only so that onFailure can skip the toast when the fragment is no longer added.
     */
    BoxMainFragment fragment;

    HomeAcOrTopicInfoCallback(BoxMainFragment boxMainFragment) {
        this.fragment = boxMainFragment;
    }

    @Override
    public void onResponse(Call<HomeAcOrTopicInfoBean> call, Response<HomeAcOrTopicInfoBean> response) {
        // A null response or an empty body shows the generic R.string.sg message.
        if (response == null || response.body() == null) {
            ToastUtil.showToast(App.mContext, App.mContext.getString(R.string.sg));
            return;
        }
        if (response.body().getCode() == 200) {
            // Logs "null" without a Date header; getDate returns null without one.
            LogUtil.i("retrofit--响应时间：" + response.headers().getDate("Date"));
        } else {
            ToastUtil.showToast(App.mContext, response.body().getMsg());
        }
    }

    @Override
    public void onFailure(Call<HomeAcOrTopicInfoBean> call, Throwable t) {
        if (this.fragment.isAdded()) {
            ToastUtil.showToast(App.mContext, App.mContext.getString(R.string.sg));
        }
    }
}
