package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class WallsHistoryEntity implements Serializable {
    private List<WallsHistoryEntity.ListHistor> list;

    public List<WallsHistoryEntity.ListHistor> getList() {
        return list;
    }

    public static class ListHistor implements Serializable {
        private String userId;
        private String nick;
        private String avatar;
        private String serialNumber;

        public String getUserId() {
            return userId;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSerialNumber() {
            return serialNumber;
        }
    }
}
