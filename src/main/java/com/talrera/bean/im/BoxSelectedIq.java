package com.talrera.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Blind-box room iq: a user selected a cell. {@code <iq ...><open actId="room box id"
 * boxid="cell id" userid=".." avatar=".." soldNum="left in room" soldNum1="left in series"/></iq>}
 */
@Root(name = "iq", strict = false)
public class BoxSelectedIq {
    @Element(required = false)
    public Open open;

    @Root(name = "open", strict = false)
    public static class Open {
        @Attribute(required = false)
        public String actId;

        @Attribute(required = false)
        public String boxid;

        @Attribute(required = false)
        public String userid;

        @Attribute(required = false)
        public String avatar;

        @Attribute(required = false)
        public int soldNum;

        @Attribute(required = false)
        public int soldNum1;
    }
}
