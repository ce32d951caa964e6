package com.talrera.bean;

import java.io.Serializable;

public class ShoppingCartNumEntity implements Serializable {
}
