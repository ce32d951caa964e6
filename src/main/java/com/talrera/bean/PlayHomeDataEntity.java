package com.talrera.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class PlayHomeDataEntity implements Serializable {

    /**
     * One section of the "play" home page. list holds whatever the section's request returned (a
     * List of its items, a FineSelectionEntity, "" while loading or null when empty); the row's
     * item type is its gridType (1 turntable ... 6 turn disc).
     */
    public static class GroupListBean implements MultiItemEntity, Serializable {
        private Object list;
        private String title;
        private int gridType;

        public Object getList() {
            return list;
        }

        public void setList(Object list) {
            this.list = list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getGridType() {
            return gridType;
        }

        public void setGridType(int gridType) {
            this.gridType = gridType;
        }

        @Override
        public int getItemType() {
            return gridType;
        }
    }
}
