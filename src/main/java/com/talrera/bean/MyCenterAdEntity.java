package com.talrera.bean;

import java.io.Serializable;

public class MyCenterAdEntity implements Serializable {
}
