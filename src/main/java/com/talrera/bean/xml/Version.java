package com.talrera.bean.xml;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Dispatch section &lt;version ver="1.2.3" url="apk url"&gt;update notes&lt;/version&gt;: the
 * latest version, where to download it and what changed. Also built from the stored values for the
 * update dialog.
 */
@Root(name = "version", strict = false)
public class Version implements Serializable {
    @Attribute(required = false)
    public String ver;

    @Attribute(required = false)
    public String url;

    @Text(required = false)
    public String content;
}
