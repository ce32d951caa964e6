package com.talrera.bean.xml;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Dispatch section &lt;giftserver url="..."/&gt;: address of the gift service.
 */
@Root(name = "giftserver", strict = false)
public class Giftserver implements Serializable {
    @Attribute(required = false)
    public String url;
}
