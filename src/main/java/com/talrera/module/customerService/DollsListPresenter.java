/*
 * Supplies the game-record page request for the doll record screen. The other two presenter hooks
 * do nothing. The record call runs asynchronously through mModule and reports back to mView with
 * either the data or a load failure.
 */
package com.talrera.module.customerService;

import com.talrera.bean.BaseEntity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.customerService.bean.DollsRecordEntity;
import com.talrera.module.myinfo.userdolls.IUserDollsMVP;
import com.talrera.net.NetCallback;

public class DollsListPresenter extends IUserDollsMVP.Presenter {

	@Override
	protected void initRequest() {

	}

	@Override
	public void requestUserDollsInfo(String sid, int type, int page) {

	}

	@Override
	public void requestGetGameRecord(String sid, int page, int pageSize) {
		mModule.requestGetGameRecord(sid, page, pageSize).enqueue(new NetCallback<BaseEntity<DollsRecordEntity>>(new BaseCallBack<BaseEntity<DollsRecordEntity>>() {
			@Override
			public void onResult(BaseEntity<DollsRecordEntity> response, int errCode) {
				// Both a non-200 code and a 200 with null data end in showLoadFail, so the view
				// treats an empty body as a failure rather than as an empty page.
				if (errCode == 200) {
					if (response.data != null)
						mView.showGetGameRecord(response.data);
					else
						mView.showLoadFail();
				} else {
					mView.showLoadFail();
				}
			}
		}));

	}
}
