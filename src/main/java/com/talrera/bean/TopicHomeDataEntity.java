/*
 * Describes a topic home page as a list of groups. Each GroupListBean reports a row type through
 * MultiItemEntity.getItemType. That type is derived from the group's showStyle and matched against
 * the int constants on the outer class, so the showStyle in the data selects which constant, and
 * therefore which registered layout, a group uses. The group's list field is an untyped Object.
 * CommodityListBean is a nested shape that keeps its prices and times as text and its status as an
 * int.
 */
package com.talrera.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Not Serializable. The int constants are compile-time constants, so other classes that use them
 * get the values inlined and must be recompiled if a value changes.
 */
public class TopicHomeDataEntity {

    /**
     * Item types returned by GroupListBean.getItemType()
     */
    public static final int todayRecommend = 1;
    public static final int gridTwo = 2;
    public static final int gridThree = 3;
    public static final int horizontal = 4;
    public static final int a_Reward = 5;
    public static final int tickets = 6;
    public static final int turnDisc = 7;

    /**
     * Null until setGroupList runs.
     */
    private List<GroupListBean> groupList;

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }

    /**
     * Implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library, whose multi-item
     * adapter reads getItemType for each element to choose the layout registered for that type.
     */
    public static class GroupListBean implements MultiItemEntity {

        /**
         * showStyle 0 gives todayRecommend (1), 2 gives gridThree (3), 3 gives a_Reward (5), 4 and
         * 5 both give horizontal (4), and 6 gives turnDisc (7). Any other value, including 1, 7
         * and negatives, falls to gridTwo (2). A freshly built group has showStyle 0, so it
         * reports todayRecommend.
         */
        @Override
        public int getItemType() {
            // maps showStyle to the item type
            switch (showStyle) {
                case 0:
                    return TopicHomeDataEntity.todayRecommend;
                case 2:
                    return TopicHomeDataEntity.gridThree;
                case 3:
                    return TopicHomeDataEntity.a_Reward;
                case 4:
                // Case 4 falls through to case 5, so both styles return horizontal.
                case 5:
                    return TopicHomeDataEntity.horizontal;
                case 6:
                    return TopicHomeDataEntity.turnDisc;
                // Catches every unlisted showStyle, so an unknown value in the data still gets an
                // item type, gridTwo.
                default:
                    return TopicHomeDataEntity.gridTwo;
            }
        }

        /**
         * The only input to getItemType; changing it through setShowStyle changes the item type
         * the group reports.
         */
        private int showStyle;
        private long startTime;
        private long endTime;
        private String icon;
        private String title;
        private String url;
        private String topicId;
        /**
         * Untyped, so it holds whatever the data supplies, and callers must check its runtime type
         * before casting.
         */
        private Object list;
        private int groupType;

        public long getEndTime() {
            return endTime;
        }

        public int getGroupType() {
            return groupType;
        }

        public String getIcon() {
            return icon;
        }

        public Object getList() {
            return list;
        }

        public int getShowStyle() {
            return showStyle;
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

        public String getUrl() {
            return url;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setList(Object list) {
            this.list = list;
        }

        public void setShowStyle(int showStyle) {
            this.showStyle = showStyle;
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

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Static nested inside GroupListBean, so it is created without either outer instance. Its
         * times and prices are Strings, so comparing or adding them needs parsing first. Status
         * defaults to 0 when it is never set.
         */
        public static class CommodityListBean {

            private String endTime;
            private String id;
            private String image;
            private String originalPrice;
            private String price;
            private String startTime;
            private int status;
            private String title;
            private String url;

            public String getEndTime() {
                return endTime;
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

            public String getUrl() {
                return url;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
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

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
