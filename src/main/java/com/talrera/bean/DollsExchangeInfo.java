package com.talrera.bean;

import java.io.Serializable;

public class DollsExchangeInfo implements Serializable {
}
