package com.talrera.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Build-walls iq: a user picked a box. {@code <iq ...><open userid=".." nick=".." avatar=".."
 * boxid=".." actId=".."/></iq>}
 */
@Root(name = "iq", strict = false)
public class SelectedIq {
    @Element(required = false)
    public Open open;

    @Root(name = "open", strict = false)
    public static class Open {
        @Attribute(required = false)
        public String userid;

        @Attribute(required = false)
        public String nick;

        @Attribute(required = false)
        public String avatar;

        @Attribute(required = false)
        public String boxid;

        @Attribute(required = false)
        public String actId;

        /**
         * Set on entries rebuilt from the history list, not read from the iq.
         */
        public boolean isHistory;
    }
}
