package com.talrera.module.coin.buycoin;

/**
 * Presenter of the coin shop screens. The screens make their own requests through
 * BuyCoinContract.CoinApi, so there is nothing to request when the presenter starts.
 */
public class BajiCoinPresenter extends BuyCoinContract.CoinPresenter {

    @Override
    protected void initRequest() {

    }
}
