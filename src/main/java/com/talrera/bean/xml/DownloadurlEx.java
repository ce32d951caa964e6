package com.talrera.bean.xml;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Dispatch section &lt;downloadurlEx url="..."/&gt;: host that downloads (pictures, packages) are read from.
 */
@Root(name = "downloadurlEx", strict = false)
public class DownloadurlEx implements Serializable {
    @Attribute(required = false)
    public String url;
}
