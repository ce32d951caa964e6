package com.talrera.bean;

import java.io.Serializable;

public class MyBoxGroupEntity implements Serializable {
}
