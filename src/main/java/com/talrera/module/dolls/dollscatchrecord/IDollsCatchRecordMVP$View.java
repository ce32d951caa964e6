package com.talrera.module.dolls.dollscatchrecord;

import com.talrera.module.base.BaseView;

/**
 * Callbacks the presenter drives with a fetched page or a load failure.
 */
public interface IDollsCatchRecordMVP$View extends BaseView {

    void showCatchRecordsList(DollsCatchRecordEntity data);

    void showLoadFail();
}
