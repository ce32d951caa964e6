package com.talrera.module.main;

import com.talrera.bean.BaseEntity;
import com.talrera.bean.HotIpEntity;
import com.talrera.bean.JiuGongGeEntity;
import com.talrera.bean.MallTopicEntity;
import com.talrera.bean.RecommendEnity;

import java.util.List;

/**
 * 扭蛋首页的 MVP 约定：首页约定 IMainMVP 的旧名。扭蛋页只显示轮播图、分类和红包，
 * 其余首页内容在这里为空实现。
 */
public interface MainContract {

    interface Model extends IMainMVP.Model {
    }

    interface View extends IMainMVP.View {

        @Override
        default void showJiuGongGe(BaseEntity<JiuGongGeEntity> t, int id) {
        }

        @Override
        default void showWaWaData(BaseEntity<MainBaseDolls> t, int id) {
        }

        @Override
        default void showThematicData(List<ThematicItemEntity> list) {
        }

        @Override
        default void showMallTopic(BaseEntity<MallTopicEntity> t, int id) {
        }

        @Override
        default void showLoginSignInfo(LoginSignBaseInfo t, int id) {
        }

        @Override
        default void showNewLoginSignInfo(BaseEntity<NewLoginSignBean> t) {
        }

        @Override
        default void showRecommendedBanner(BaseEntity<RecommendEnity> t, int id) {
        }

        @Override
        default void showSignReward(BaseEntity<LoginSignInfo> t) {
        }

        @Override
        default void showNewSignReward(BaseEntity<SignCompleteInfo> t) {
        }

        @Override
        default void showHotIP(BaseEntity<List<HotIpEntity>> t, int id) {
        }
    }
}
