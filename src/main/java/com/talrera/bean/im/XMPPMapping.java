package com.talrera.bean.im;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Namespace-to-class table of the IM channel (assets/xmpp_mapping.xml):
 * {@code <mappings><mapping xmln="jabber:iq:x" clazz="com.talrera.bean.im.X" full="true"/>...</mappings>}.
 * An iq whose xmlns equals xmln is read into clazz, from the whole stanza when full is "true",
 * otherwise from the iq's inner XML.
 */
@Root(name = "mappings", strict = false)
public class XMPPMapping {
    @ElementList(entry = "mapping", inline = true, required = false)
    public List<Mapping> mappings;

    @Root(name = "mapping", strict = false)
    public static class Mapping {
        @Attribute(required = false)
        public String xmln;

        @Attribute(required = false)
        public String clazz;

        @Attribute(required = false)
        public String full;
    }
}
