package com.talrera.bean.xml;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Dispatch section &lt;pocserver url="..."/&gt;: address of the poc service.
 */
@Root(name = "pocserver", strict = false)
public class Pocserver implements Serializable {
    @Attribute(required = false)
    public String url;
}
