package com.talrera.net;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Bargain-started notice of a blind-box room, received on the IM channel:
 * {@code <iq ...><data><bargainInfo status="1" remainingTime="600" .../></data></iq>}.
 */
@Root(name = "iq", strict = false)
public class StartBargain implements Serializable {
    @Element(required = false)
    public Data data;

    public static class Data implements Serializable {
        @Element(required = false)
        public RoomBargain.Data.BargainInfo bargainInfo;
    }
}
