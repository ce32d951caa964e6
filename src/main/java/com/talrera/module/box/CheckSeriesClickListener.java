/*
 * On click, shows progress and asks the server whether the current box's series is still
 * available, using the signed-in account's sid. The reply goes through NetCallback to
 * CheckSeriesCallback, which hides the progress.
 */
package com.talrera.module.box;

import android.view.View;

import com.talrera.module.app.App;
import com.talrera.module.coin.buycoin.QueryOrderBean;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.net.NetCallback;

class CheckSeriesClickListener implements View.OnClickListener {

    final OpenBoxActivity page;

    final QueryOrderBean.Data orderData;

    CheckSeriesClickListener(OpenBoxActivity page, QueryOrderBean.Data data) {
        this.page = page;
        this.orderData = data;
    }

    @Override
    public void onClick(View v) {
        this.page.showLoadingProgress();
        App.retrofit.create(IWawaMVP.Model.class).checkSeries(App.myAccount.getData().getSid(), this.page.box.seriesId).enqueue(new NetCallback<>(new CheckSeriesCallback(this)));
    }
}
