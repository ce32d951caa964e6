package com.talrera.net;

import java.io.Serializable;

public class GiftBoxInfo implements Serializable {
}
