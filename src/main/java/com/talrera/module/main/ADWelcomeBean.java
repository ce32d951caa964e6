package com.talrera.module.main;

import java.io.Serializable;
import java.util.List;

/**
 * 开屏广告列表（admin/startUpCover）
 */
public class ADWelcomeBean implements Serializable {

    public List<CoverEntity> coverList;

    public List<CoverEntity> getCoverList() {
        return coverList;
    }

    /**
     * 一条开屏广告：showType 0 图片 2 视频，leftTime 倒计时秒数
     */
    public static class CoverEntity implements Serializable {

        public String url;
        public String link;
        public int showType;
        public String leftTime;
        public int btnHide;
        public long time_interval;

        public String getUrl() {
            return url;
        }

        public String getLink() {
            return link;
        }

        public int getShowType() {
            return showType;
        }

        public String getLeftTime() {
            return leftTime;
        }

        public int getBtnHide() {
            return btnHide;
        }

        public long getTime_interval() {
            return time_interval;
        }

    }

}
