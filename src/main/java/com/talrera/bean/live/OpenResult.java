package com.talrera.bean.live;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Open-result iq (someone opened / won a box), shown as a barrage window: {@code <iq ...><open
 * userid=".." nick=".." avatar=".." boxName=".." boxid=".." actId=".." special="1"
 * orderType="4"/></iq>}. Also built locally from barrage lists. isFragmentSend and seriesType
 * (3 = hot) are set by the app.
 */
@Root(name = "iq", strict = false)
public class OpenResult {
    @Element(required = false)
    public Open open;

    public boolean isFragmentSend;

    @Attribute(required = false)
    public String seriesType;

    @Root(name = "open", strict = false)
    public static class Open implements Serializable {
        @Attribute(required = false)
        public String userid;

        @Attribute(required = false)
        public String nick;

        @Attribute(required = false)
        public String avatar;

        @Attribute(required = false)
        public String boxName;

        @Attribute(required = false)
        public String boxid;

        @Attribute(required = false)
        public String actId;

        @Attribute(required = false)
        public String special;

        @Attribute(required = false)
        public int orderType;

        /**
         * 1 for a build-walls result.
         */
        @Attribute(required = false)
        public int wallsType;

        /**
         * Set on entries rebuilt from the history list, not read from the iq.
         */
        public boolean isHistory;
    }
}
