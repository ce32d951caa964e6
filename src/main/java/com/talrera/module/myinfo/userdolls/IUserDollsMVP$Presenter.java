package com.talrera.module.myinfo.userdolls;

import com.talrera.module.base.BasePresenter;

/**
 * Concrete presenters issue the Model calls and report results through the View.
 */
public abstract class IUserDollsMVP$Presenter extends BasePresenter<IUserDollsMVP$Model, IUserDollsMVP$View> {
    public abstract void requestUserDollsInfo(String toUserId, int page, int pageSize);

    public abstract void requestGetGameRecord(String token, int page, int pageSize);
}
