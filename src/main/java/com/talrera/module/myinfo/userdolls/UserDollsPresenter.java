/*
 * Presenter that fetches the user's doll list page from the model and hands the result to the
 * view. It relies on the inherited model and view fields and on the logged-in account held by App.
 */
package com.talrera.module.myinfo.userdolls;

import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;

public class UserDollsPresenter extends IUserDollsMVP.Presenter {


   public UserDollsPresenter() {
   }

   @Override
   protected void initRequest() {

   }

   @Override
   public void requestGetGameRecord(String sid,int type,int page) {

   }

   @Override
   public void requestUserDollsInfo(String sid, int page, int type) {
      IUserDollsMVP.Model model = mModule;
      // The logged-in account's sid goes first, and the sid argument follows as a second
      // identifier, with page and type passed through unchanged.
      model.requestUserDollsInfo(App.myAccount.data.sid, sid, page, type)
              .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<UserDollsEntity>>() {
                 @Override
                 public void onResult(BaseEntity<UserDollsEntity> entity, int code) {
                    // Only code 200 with non-null data updates the view; a 200 with null data
                    // shows nothing, and any other code shows the load-failure state.
                    if (code == 200) {
                       if (entity.data != null) {
                          mView.showUserDollsInfo(entity.data);
                       }
                    } else {
                       mView.showLoadFail();
                    }
                 }
              }));
   }
}
