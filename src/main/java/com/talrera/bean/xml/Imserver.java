package com.talrera.bean.xml;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Dispatch section &lt;imserver host="..." port="..."/&gt;: where the IM client connects
 * (IMClient.HOST / PORT).
 */
@Root(name = "imserver", strict = false)
public class Imserver implements Serializable {
    @Attribute(required = false)
    public String host;

    @Attribute(required = false)
    public int port;
}
