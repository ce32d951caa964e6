package com.talrera.module.wawaList;

import java.io.Serializable;
import java.util.List;

/**
 * One page of machines (rooms).
 */
public class WaWaListBaseData implements Serializable {
    private List<WaWaListInfo> rooms;

    public List<WaWaListInfo> getRooms() {
        return rooms;
    }

    public void setRooms(List<WaWaListInfo> rooms) {
        this.rooms = rooms;
    }
}
