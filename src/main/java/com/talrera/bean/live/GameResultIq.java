package com.talrera.bean.live;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Claw-machine game result iq: {@code <iq ...><hit ret="true" roomid=".." nick=".." avatar=".."
 * dollname=".." dollicon=".."/></iq>}; ret is true when the doll was caught.
 */
@Root(name = "iq", strict = false)
public class GameResultIq {
    @Element(required = false)
    public Hit hit;

    @Root(name = "hit", strict = false)
    public static class Hit {
        @Attribute(required = false)
        public boolean ret;

        @Attribute(required = false)
        public String roomid;

        @Attribute(required = false)
        public String nick;

        @Attribute(required = false)
        public String avatar;

        @Attribute(required = false)
        public String dollname;

        @Attribute(required = false)
        public String dollicon;
    }
}
