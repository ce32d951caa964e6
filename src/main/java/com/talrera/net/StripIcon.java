package com.talrera.net;

import java.io.Serializable;

public class StripIcon implements Serializable {
}
