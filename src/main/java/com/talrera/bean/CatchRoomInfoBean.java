package com.talrera.bean;

import java.io.Serializable;

public class CatchRoomInfoBean implements Serializable {
}
