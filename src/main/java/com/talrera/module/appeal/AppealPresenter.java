package com.talrera.module.appeal;

import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BasePresenter;
import com.talrera.net.Tcallback;

/**
 * Presenter of the appeal feature. The answer of an appeal reaches its view through
 * SendAppealResultCallback.
 */
public class AppealPresenter extends BasePresenter<IAppealMVP.Model, IAppealMVP.View> {

    @Override
    protected void initRequest() {

    }

    static class SendAppealResultCallback extends Tcallback<BaseEntity> {
        AppealPresenter presenter;

        /**
         * A null body is ignored, so the view gets no result. On code 200 the server message is
         * replaced by R.string.d5.
         */
        @Override
        public void onCallback(BaseEntity data, int code) {
            if (data != null) {
                String msg = data.msg;
                if (data.code == 200){
                    msg = App.mContext.getString(R.string.d5);
                }
                presenter.mView.showSendAppealResult(msg);
            }
        }
    }
}
