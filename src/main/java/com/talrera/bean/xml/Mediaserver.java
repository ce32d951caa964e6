package com.talrera.bean.xml;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Dispatch section &lt;mediaserver url="..."/&gt;: address of the media (video) service.
 */
@Root(name = "mediaserver", strict = false)
public class Mediaserver implements Serializable {
    @Attribute(required = false)
    public String url;
}
