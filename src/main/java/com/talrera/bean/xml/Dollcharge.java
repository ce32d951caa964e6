package com.talrera.bean.xml;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Dispatch section &lt;dollcharge url="..."/&gt;: address of the doll-room charge service.
 */
@Root(name = "dollcharge", strict = false)
public class Dollcharge implements Serializable {
    @Attribute(required = false)
    public String url;
}
