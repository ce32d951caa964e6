package com.talrera.bean.xml;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Dispatch section &lt;charge url="..."/&gt;: address of the charge (recharge) service.
 */
@Root(name = "charge", strict = false)
public class Charge implements Serializable {
    @Attribute(required = false)
    public String url;
}
