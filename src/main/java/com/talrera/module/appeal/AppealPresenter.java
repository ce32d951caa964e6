package com.talrera.module.appeal;

import com.talrera.module.base.BasePresenter;

/**
 * Presenter of the appeal feature. The answer of an appeal reaches its view through
 * AppealPresenter$2.
 */
public class AppealPresenter extends BasePresenter<IAppealMVP.Model, IAppealMVP.View> {

    @Override
    protected void initRequest() {

    }
}
