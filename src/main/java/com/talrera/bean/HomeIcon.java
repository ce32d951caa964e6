package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class HomeIcon implements Serializable {
    private Data data;
    private int code;
    private String msg;

    public Data getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class Data implements Serializable {
        private List<HomeIcons> homeIcons;

        public List<HomeIcons> getHomeIcons() {
            return homeIcons;
        }

        public void setHomeIcons(List<HomeIcons> homeIcons) {
            this.homeIcons = homeIcons;
        }

        public static class HomeIcons implements Serializable {
            private String url;
            private String iconPic;
            private String iconName;
            private String id;
            private String iconPicNew;
            private String icon;
            private String groupName;
            private String groupId;
            private int showStyle;
            private int groupType;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getIconPic() {
                return iconPic;
            }

            public void setIconPic(String iconPic) {
                this.iconPic = iconPic;
            }

            public String getIconName() {
                return iconName;
            }

            public void setIconName(String iconName) {
                this.iconName = iconName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIconPicNew() {
                return iconPicNew;
            }

            public void setIconPicNew(String iconPicNew) {
                this.iconPicNew = iconPicNew;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public int getShowStyle() {
                return showStyle;
            }

            public void setShowStyle(int showStyle) {
                this.showStyle = showStyle;
            }

            public int getGroupType() {
                return groupType;
            }

            public void setGroupType(int groupType) {
                this.groupType = groupType;
            }
        }
    }
}
