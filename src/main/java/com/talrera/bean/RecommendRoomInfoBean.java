package com.talrera.bean;

import java.io.Serializable;

public class RecommendRoomInfoBean implements Serializable {
}
