package com.talrera.module.dolls.dollscatchrecord;

import com.talrera.module.base.BasePresenter;

/**
 * Contract the fragment calls to fetch one page of a room's catch records.
 */
public abstract class IDollsCatchRecordMVP$Presenter extends BasePresenter<IDollsCatchRecordMVP$Model, IDollsCatchRecordMVP$View> {

    public abstract void requestCatchRecords(String roomId, String page, String pageSize);

}
