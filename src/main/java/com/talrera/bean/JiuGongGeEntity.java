package com.talrera.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Holds the grid list of the home grid (九宫格). NewJiuGongGeEntity is the same response.
 */
public class JiuGongGeEntity {
    private List<GridListBean> gridList;

    public List<GridListBean> getGridList() {
        return gridList;
    }

    public void setGridList(List<GridListBean> gridList) {
        this.gridList = gridList;
    }

    /**
     * One grid cell. It is handed to a multi-type adapter as a MultiItemEntity.
     */
    public static class GridListBean implements MultiItemEntity {
        private List<CommodityListBean> commodityList;
        /**
         * endTime and startTime are longs here, while CommodityListBean keeps its times as
         * Strings. The two formats need separate handling.
         */
        private long endTime;
        private int gridFormat;
        private int gridType; //1秒速，2限时，3秒售罄
        private String icon;
        private String id;
        private long startTime;
        private String title;
        private String topicId; //秒售罄跳转专题

        public List<CommodityListBean> getCommodityList() {
            return commodityList;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getGridFormat() {
            return gridFormat;
        }

        public int getGridType() {
            return gridType;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        /**
         * Every cell reports view type 0, whatever its gridType or gridFormat. A multi-type
         * adapter therefore shows them all with one layout until this returns a real type.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public String getTopicId() {
            return topicId;
        }

        public void setCommodityList(List<CommodityListBean> commodityList) {
            this.commodityList = commodityList;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setGridFormat(int gridFormat) {
            this.gridFormat = gridFormat;
        }

        public void setGridType(int gridType) {
            this.gridType = gridType;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        /**
         * One goods entry inside a grid cell. Prices are text, while cutRmb and firstDiscount are
         * doubles.
         */
        public static class CommodityListBean {
            private String actName;
            private double cutRmb;
            private String endTime;
            private double firstDiscount;
            private String id;
            private String image;
            /**
             * Unlike RecommendBoxBean.BoxList, these getters have no "0" fallback, so price and
             * originalPrice can be null.
             */
            private String originalPrice;
            private String price;
            private String startTime;
            /**
             * A missing status stays 0, which is none of the four listed values.
             */
            private int status;   //1正在抢购2即将开始3已经结束4已经售罄
            private String title;

            public String getActName() {
                return actName;
            }

            public double getCutRmb() {
                return cutRmb;
            }

            public String getEndTime() {
                return endTime;
            }

            public double getFirstDiscount() {
                return firstDiscount;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getPrice() {
                return price;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public void setActName(String actName) {
                this.actName = actName;
            }

            public void setCutRmb(double cutRmb) {
                this.cutRmb = cutRmb;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setFirstDiscount(double firstDiscount) {
                this.firstDiscount = firstDiscount;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
