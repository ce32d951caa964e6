package com.talrera.bean.xml;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Dispatch section &lt;dollroom url="..."/&gt;: address of the doll-room service.
 */
@Root(name = "dollroom", strict = false)
public class DollRoom implements Serializable {
    @Attribute(required = false)
    public String url;
}
