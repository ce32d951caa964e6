package com.talrera.module.inviteqrcode;

import com.talrera.module.base.BasePresenter;

/**
 * Presenter contract; subclasses issue the two requests and report back through the View.
 */
public abstract class IInviteQRCodeMVP$Presenter extends BasePresenter<IInviteQRCodeMVP$Model, IInviteQRCodeMVP$View> {
    public abstract void getQRCode(String platform, String version);

    public abstract void getInviteInfo(String platform, String version);
}
