package com.talrera.bean.xml;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Dispatch section &lt;uploadurlEx url="..."/&gt;: host that uploads go to.
 */
@Root(name = "uploadurlEx", strict = false)
public class UploadurlEx implements Serializable {
    @Attribute(required = false)
    public String url;
}
