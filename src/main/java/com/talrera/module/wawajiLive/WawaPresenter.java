/*
 * Connects the live-room screen's requests to the model and sends each server result back to the
 * view. Every method casts mModule to IWawaMVP.Model, queues a call, and in the callback casts
 * mView to IWawaMVP.View and passes on the result, mostly together with the callback id.
 * initRequest, enterRoom and startGame make no request. Results are forwarded as they arrive;
 * giveUpKeep filters the result and getAudienceList checks mView, while the other callbacks do
 * neither.
 */
package com.talrera.module.wawajiLive;

import com.talrera.bean.BaseBean;
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.main.ReserveBaseInfo;
import com.talrera.net.NetCallback;
import com.talrera.net.Tcallback;

public class WawaPresenter extends IWawaMVP.Presenter {

    @Override
    protected void initRequest() {

    }

    @Override
    public void enterRoom(String roomid, String myid) {
    }

    @Override
    public void outRoom(String roomid, String myid) {
        ((IWawaMVP.Model) mModule).outRoom(roomid, myid)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseBean>() {
                    @Override
                    public void onResult(BaseBean baseBean, int id) {
                    }
                }));
    }

    @Override
    public void giveUpGame(String roomid, String myid) {
        ((IWawaMVP.Model) mModule).giveUpGame(roomid, myid).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<GiveUpKeepEntity>>() {
            @Override
            public void onResult(BaseEntity<GiveUpKeepEntity> result, int id) {
                ((IWawaMVP.View) mView).handleComeAgain(result, id);
            }
        }));
    }

    @Override
    public void giveUpKeep(String roomid, String myid) {
        ((IWawaMVP.Model) mModule).giveUpKeep(roomid, myid).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<GiveUpKeepEntity>>() {
            @Override
            public void onResult(BaseEntity<GiveUpKeepEntity> result, int id) {
                // A null result, or one whose code is not 200, never reaches the view, so
                // handleComeAgain only sees successes from this path.
                if(result == null){
                    return ;
                }

                if(result.code != 200){
                    return;
                }

                ((IWawaMVP.View) mView).handleComeAgain(result, id);
            }
        }));
    }

    @Override
    public void getRankPeople(String gameId, String dollId) {
        ((IWawaMVP.Model) mModule).getRankPeople(gameId, dollId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<YuyueInfo>>() {
                    @Override
                    public void onResult(BaseEntity<YuyueInfo> result, int id) {
                        ((IWawaMVP.View) mView).showRankInfo(result, id);
                    }
                }));
    }

    @Override
    public void startGame(String gameId, String dollId) {
    }

    @Override
    public void getReserveData(String gameId, String userId, String dollId) {
        ((IWawaMVP.Model) mModule).getReserveData(gameId, userId, dollId).enqueue(new NetCallback<>(new BaseCallBack<ReserveBaseInfo>() {
            @Override
            public void onResult(ReserveBaseInfo result, int id) {
                ((IWawaMVP.View) mView).showReserveResult(result, id);
            }
        }));
    }

    @Override
    public void getRedEnvelopeData(String gameId, String userId, String dollId) {
        ((IWawaMVP.Model) mModule).getRedEnvelopeData(gameId, userId, dollId).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> result, int id) {
                ((IWawaMVP.View) mView).showRedEnvelopeData(result);
            }
        });
    }

    @Override
    public void getRecordTitle(String dollNumber, int dialogType) {
        ((IWawaMVP.Model) mModule).getRecordTitle(dollNumber, App.downLoadUrl, "android").enqueue(new Tcallback<BaseEntity<RecordTitleInfo>>() {
            @Override
            public void onCallback(BaseEntity<RecordTitleInfo> result, int id) {
                ((IWawaMVP.View) mView).showRecordTitle(result, dialogType);
            }
        });
    }

    @Override
    public void getAudienceList(String roomId) {
        ((IWawaMVP.Model) mModule).getAudienceList(roomId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<AudienceBaseInfo>>() {
            @Override
            public void onResult(BaseEntity<AudienceBaseInfo> t, int id) {
                // Checks mView before use, so a callback that arrives after mView is cleared is
                // ignored.
                if (mView != null) {
                    ((IWawaMVP.View) mView).showAudienceList(t, id);
                }
            }
        }));
    }
}
