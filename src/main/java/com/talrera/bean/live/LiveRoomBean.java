package com.talrera.bean.live;

import java.io.Serializable;

/**
 * The live room an audience event refers to.
 */
public class LiveRoomBean implements Serializable {
}
