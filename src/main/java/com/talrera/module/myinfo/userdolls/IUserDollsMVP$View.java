package com.talrera.module.myinfo.userdolls;

import com.talrera.module.base.BaseView;
import com.talrera.module.customerService.bean.DollsRecordEntity;

/**
 * Both requests report failure through the single showLoadFail.
 */
public interface IUserDollsMVP$View extends BaseView {
    void showUserDollsInfo(UserDollsEntity dollsEntity);

    void showGetGameRecord(DollsRecordEntity gameRecordEntity);

    void showLoadFail();
}
