/*
 * Handles the server reply to a start-game request for a BlindBoxRoomActivity. A non-200 code
 * shows the message as a toast, and a 200 code marks the activity as playing and stores the
 * returned flow. The activity field must be set before onResult runs.
 */
package com.talrera.module.box;

import com.talrera.bean.BaseEntity;
import com.talrera.bean.im.QueueChanger;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.wawajiLive.StartGameData;
import com.talrera.util.ToastUtil;

class StartGameCallback implements BaseCallBack<BaseEntity<StartGameData>>{

   BlindBoxRoomActivity activity;

   @Override 

    public void onResult(BaseEntity<StartGameData> result, int code) {
      // A null result is dropped without any feedback.
      if(result == null )return;
      if(result.code != 200){
        ToastUtil.showToast(activity,result.msg);
      }else{
        activity.gameState = BlindBoxRoomActivity.GameState.我正在玩;
        activity.frontQueue.setText("正在选盒中");
        activity.flow = result.data.flow;
        // The flow is also written to the static gameSid, which every instance shares.
        BlindBoxRoomActivity.gameSid = result.data.flow;
        if(result.data.reserveCount>0){  // 有预约排队时刷新队列
          activity.onEventMainThread(new QueueChanger());
        }
      }
    }

}
