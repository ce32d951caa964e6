package com.talrera.module.wawaList;

import java.io.Serializable;

/**
 * One machine (room) that holds a doll. status 2 = under maintenance.
 */
public class WaWaListInfo implements Serializable {
    private String roomId;
    private String name;
    private String pic;
    private int status;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
