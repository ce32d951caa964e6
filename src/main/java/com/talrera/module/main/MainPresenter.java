/*
 * Starts the main screen's network requests and passes each response to the view. Every public
 * method builds a call through mModule, enqueues it asynchronously, and in the callback calls the
 * matching mView method. Most wrap a BaseCallBack in NetCallback and pass along both result and
 * code, while a few use Tcallback. Session ids come either from the caller or from
 * App.myAccount.data, with an empty string when there is no account data. getHomePageData is the
 * only method that reshapes its data: it flattens nested thematic sections into one ordered list
 * of grid items, each given an itemType and a spanSize.
 */
package com.talrera.module.main;

import android.text.TextUtils;

import com.talrera.bean.BaseEntity;
import com.talrera.bean.DollTypeInfo;
import com.talrera.bean.HotIpEntity;
import com.talrera.bean.JiuGongGeEntity;
import com.talrera.bean.MallTopicEntity;
import com.talrera.bean.RecommendEnity;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;
import com.talrera.net.Tcallback;

import java.util.ArrayList;
import java.util.List;

/**
 * mModule and mView are not declared here; they come from IMainMVP.Presenter and must be set
 * before any request method runs.
 */
public class MainPresenter extends IMainMVP.Presenter {
    @Override
    protected void initRequest() {

    }

    @Override
    public void getBanner(final String position) {
        // Only the sid of the current account is sent; with no account data the request still goes
        // out, carrying an empty token.
        String token="";
        if(App.myAccount.data!=null){
            token = App.myAccount.data.sid;
        }
        mModule.getBanner(token, position,String.valueOf(GuestHelper.isGuestMode()))
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<BannerBaseInfo>>() {
                    @Override
                    public void onResult(BaseEntity<BannerBaseInfo> result, int code) {
                        // Each constant is on the left of equals, so a null position matches no
                        // branch instead of throwing. Both "homeTop" and "capsule" go to
                        // showBanner, and any other position drops the response without calling
                        // the view.
                        if ("homeTop".equals(position)) {
                            mView.showBanner(result, code);
                        }else if("homeMid".equals(position)){
                            mView.showMidBanner(result, code);
                        }else if("selfCenter".equals(position)){
                            mView.showSelfCenterBanner(result, code);
                        }else if("goods".equals(position)){
                            mView.showGoodsBanner(result, code);
                        }else if("capsule".equals(position)){
                            mView.showBanner(result, code);
                        }
                    }
                }));
    }

    @Override
    public void getJiuGongGe(String json) {
        mModule.getJiuGongGe()
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<JiuGongGeEntity>>() {
                    @Override
                    public void onResult(BaseEntity<JiuGongGeEntity> result, int code) {
                        mView.showJiuGongGe(result, code);
                    }
                }));
    }

    @Override
    public void getWaWaType(int gameType) {
        // Same empty-string fallback as getBanner, written inline.
        mModule.getWaWaType(App.myAccount.data == null ? "" : App.myAccount.data.sid, gameType, String.valueOf(GuestHelper.isGuestMode()))
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<DollTypeInfo>>() {
                    @Override
                    public void onResult(BaseEntity<DollTypeInfo> result, int code) {
                        mView.showWaWaType(result, code);
                    }
                }));
    }

    @Override
    public void getWaWaData(String sid, int typesId, int start, String isRecommand) {
        // The fifth and seventh arguments are fixed at "0" and 0, so callers of this method cannot
        // vary them.
        mModule.getWaWaData(sid, typesId, start, isRecommand, "0",String.valueOf(GuestHelper.isGuestMode()),0)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MainBaseDolls>>() {
                    @Override
                    public void onResult(BaseEntity<MainBaseDolls> result, int code) {
                        mView.showWaWaData(result, code);
                    }
                }));
    }

    @Override
    public void getHomePageData(String sid, String areaId) {
        mModule.getHomePageData(sid, areaId).enqueue(new Tcallback<BaseEntity<HomePageEntity>>() {
            @Override
            public void onCallback(BaseEntity<HomePageEntity> t, int code) {
                // The view is called only when code is 200 and both t and t.data are present; on
                // any other outcome it gets no call at all, not even an empty list.
                if (code == 200 && t != null && t.data != null) {
                    mView.showThematicData(buildThematicItemsFromList(t.data.thematicList));
                }
            }
        });
    }

    /**
     * Never returns null: a null or empty thematicList yields an empty list. For example, one
     * section with a title URL and rows "first" (two topics) and "second" (one topic) gives
     * itemTypes 6, 7, 1, 2 with spans 6, 4, 2, 6.
     */
    private List<ThematicItemEntity> buildThematicItemsFromList(List<ThematicListEntity> thematicList) {
        List<ThematicItemEntity> itemEntities = new ArrayList<>();
        if (thematicList != null && !thematicList.isEmpty()) {

            for (int i = 0; i < thematicList.size(); i++) {
                ThematicListEntity listEntity = thematicList.get(i);
                // 添加专题标题
                String url = listEntity.thematicTitleUrl;
                // A section without a title URL adds no header item, and its rows follow straight
                // after the previous section's items.
                if (!TextUtils.isEmpty(url)) {
                    ThematicItemEntity itemEntity = new ThematicItemEntity();
                    itemEntity.itemType = 6;
                    itemEntity.thematicTitleUrl = url;
                    itemEntity.spanSize = 6;
                    itemEntities.add(itemEntity);
                }
                List<ThematicRowEntity> thematicTypeRowVoList = listEntity.thematicTypeRowVoList;
                if (thematicTypeRowVoList != null && !thematicTypeRowVoList.isEmpty()) {
                    for (int j = 0; j < thematicTypeRowVoList.size(); j++) {
                        itemEntities.addAll(buildRowThematicItems(thematicTypeRowVoList.get(j)));
                    }
                }
            }
        }
        return itemEntities;
    }

    private List<ThematicItemEntity> buildRowThematicItems(ThematicRowEntity rowEntity) {
        ArrayList<ThematicItemEntity> thematicItemEntities = new ArrayList<>();
        if (rowEntity != null) {
            String typeName = rowEntity.typeName;
            // Slots not set by the switch keep Java's default of 0, so "third" gives {4, 4, 0, 0,
            // 0}. An unmatched typeName leaves all five at 0. A null typeName throws, because a
            // switch on a String dereferences it.
            int[] types = new int[5];
            switch (typeName) {
                case "first":
                    types[0] = 7;
                    types[1] = 1;
                    break;
                case "second":
                    types[0] = 2;
                    break;
                case "third":
                    types[0] = 4;
                    types[1] = 4;
                    break;
                case "fourth":
                    types[0] = 3;
                    break;
                case "fifth":
                    types[0] = 5;
                    types[1] = 5;
                    types[2] = 5;
                    break;
                default:
                    break;
            }

            List<TopicEntity> thematicTypeVoList = rowEntity.thematicTypeVoList;
            // thematicTypeVoList is passed without a null check, and buildThematicItemsByType
            // needs a non-null list.
            thematicItemEntities.addAll(buildThematicItemsByType(types, thematicTypeVoList));
        }

        return thematicItemEntities;
    }

    /**
     * Makes one item per topic and gives the i-th topic types[i]. The list must hold at most five
     * topics, since a sixth would index past the array. Topics beyond a row's configured slots get
     * type 0, so "first" with three topics gives types 7, 1, 0 and spans 4, 2, 4.
     */
    private List<ThematicItemEntity> buildThematicItemsByType(int[] types, List<TopicEntity> thematicTypeVoList) {
        List<ThematicItemEntity> itemEntities = new ArrayList<>();
        for (int i = 0; i < thematicTypeVoList.size(); i++) {
            ThematicItemEntity itemEntity = new ThematicItemEntity();
            // 根据数据填充ThematicItemEntity
            TopicEntity topicEntity = thematicTypeVoList.get(i);
            itemEntity.itemType = types[i];
            // set data
            itemEntity.bgPic = topicEntity.bgPic;
            // Plain assignment, so the item and the topic share the same list object; changing one
            // changes the other.
            itemEntity.coverPicList = topicEntity.coverPicList;
            itemEntity.banner = topicEntity.banner;
            itemEntity.jumpUrl = topicEntity.jumpUrl;
            itemEntity.slogen = topicEntity.slogen;
            itemEntity.spikeTime = topicEntity.spikeTime;
            itemEntity.subtitle = topicEntity.subtitle;
            itemEntity.thematicTypes = topicEntity.thematicTypes;
            itemEntity.isGoodCover = topicEntity.isGoodCover;
            itemEntity.title = topicEntity.title;
            itemEntity.thematicTypeId = topicEntity.thematicTypeId;
            itemEntity.titleColor = topicEntity.titleColor;
            itemEntity.subtitleColor = topicEntity.subtitleColor;
            // The span comes from the type, not from the topic, so changing the table in
            // spanSizeForItemType changes the layout of every row.
            itemEntity.spanSize = spanSizeForItemType(types[i]);
            itemEntities.add(itemEntity);
        }
        return itemEntities;
    }

    /**
     * Each named row fills exactly 6: "first" is 4+2, "third" is 3+3, "fifth" is 2+2+2, and
     * "second" and "fourth" are a single 6. Types 2, 3 and 6 fall to the default of 6. Changing
     * one case without its partner breaks those totals.
     */
    private int spanSizeForItemType(int itemType) {
        switch (itemType) {
            case 0:
            case 7:
                return 4;
            case 1:
            case 5:
                return 2;
            case 4:
                return 3;
            default:
                return 6;
        }
    }

    @Override
    public void getMallTopic() {
        mModule.getMallTopic()
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MallTopicEntity>>() {
                    @Override
                    public void onResult(BaseEntity<MallTopicEntity> result, int code) {
                        mView.showMallTopic(result, code);
                    }
                }));
    }

    @Override
    public void getLoginSignInfo(String sid, String token) {
        mModule.getLoginSignInfo(sid, token)
                .enqueue(new NetCallback<>(new BaseCallBack<LoginSignBaseInfo>() {
                    @Override
                    public void onResult(LoginSignBaseInfo result, int code) {
                        mView.showLoginSignInfo(result, code);
                    }
                }));
    }

    @Override
    public void getNewLoginSignInfo(String sid, String token) {
        // The platform argument is fixed at "android". The callback passes only the result on, so
        // the view never sees the response code.
        mModule.getNewLoginSignInfo(sid,token,"android")
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<NewLoginSignBean>>() {
                    @Override
                    public void onResult(BaseEntity<NewLoginSignBean> result, int code) {
                        mView.showNewLoginSignInfo(result);
                    }
                }));
    }

    @Override
    public void getRecommendedBanner() {
        mModule.getRecommendedBanner()
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<RecommendEnity>>() {
                    @Override
                    public void onResult(BaseEntity<RecommendEnity> result, int code) {
                        mView.showRecommendedBanner(result, code);
                    }
                }));
    }

    @Override
    public void signReward(String sid, String token) {
        // The sign source is fixed at "2" here and in signNewReward. The code is dropped, so
        // showSignReward must judge success from t alone.
        String signFrom = "2";
        mModule.signReward(sid, token, signFrom)
                .enqueue(new Tcallback<BaseEntity<LoginSignInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<LoginSignInfo> t, int code) {
                        mView.showSignReward(t);
                    }
                });
    }

    @Override
    public void signNewReward(String sid, String token, String rewardId) {
        String signFrom = "2";
        // rewardId is forwarded unchanged; as in signReward, only t reaches the view.
        mModule.signNewReward(sid, token, signFrom, rewardId)
                .enqueue(new Tcallback<BaseEntity<SignCompleteInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<SignCompleteInfo> t, int code) {
                        mView.showNewSignReward(t);
                    }
                });
    }

    @Override
    public void openRedPacket(String manage_rule_id) {
        // Only the rule id is sent; unlike the sign calls, no sid or token is passed from this
        // method.
        mModule.openRedPacket(manage_rule_id)
                .enqueue(new Tcallback<BaseEntity<String>>() {
                    @Override
                    public void onCallback(BaseEntity<String> t, int code) {
                        mView.showOpenRedPacket(t);
                    }
                });
    }

    @Override
    public void getHotIp(String sid, int page, boolean btn) {
        // page and btn are passed on unchanged; any paging or range checks happen elsewhere.
        mModule.getHotIp(sid, page, btn)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<List<HotIpEntity>>>() {
                    @Override
                    public void onResult(BaseEntity<List<HotIpEntity>> result, int code) {
                        mView.showHotIP(result, code);
                    }
                }));
    }
}
