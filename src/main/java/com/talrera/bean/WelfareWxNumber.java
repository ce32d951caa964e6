package com.talrera.bean;

import java.io.Serializable;

public class WelfareWxNumber implements Serializable {
}
