package com.talrera.module.substitute;

import com.talrera.module.base.BasePresenter;

/**
 * Presenter contract for the substitute screen, tied to its model and view interfaces.
 */
public abstract class ISubstituteMVP$Presenter extends BasePresenter<ISubstituteMVP$Model, ISubstituteMVP$View>{
    public abstract void getPurchaseData();
    public abstract void getRecordData();
}
