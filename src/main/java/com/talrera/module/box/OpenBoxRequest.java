/*
 * Runs after OpenBoxClickListener's delay. It shows progress and sends the open-box request for
 * page.orderId, passing 1 for a try play and 0 otherwise; OpenBoxResultCallback handles the reply.
 */
package com.talrera.module.box;

import com.talrera.module.app.App;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.net.NetCallback;

class OpenBoxRequest implements Runnable {

    final OpenBoxClickListener clickListener;

    OpenBoxRequest(OpenBoxClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        this.clickListener.page.showLoadingProgress();
        App.retrofit.create(IWawaMVP.Model.class).openBox(App.myAccount.getData().getSid(), this.clickListener.page.orderId, this.clickListener.page.tryPlay ? 1 : 0).enqueue(new NetCallback<>(new OpenBoxResultCallback(this)));
    }
}
