package com.talrera.bean;

import java.io.Serializable;

public class MallTopicEntity implements Serializable {
}
