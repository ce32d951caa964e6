package com.talrera.bean;

import java.io.Serializable;

public class SignNoticeBean implements Serializable {
}
