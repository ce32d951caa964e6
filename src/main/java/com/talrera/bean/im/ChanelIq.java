package com.talrera.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Channel iq: {@code <iq type="set" channelId="..." xmlns="jabber:iq:channel"/>}. Tells the client
 * the id of its IM channel; the ping and the message filter use it.
 */
@Root(name = "iq", strict = false)
public class ChanelIq {
    @Attribute(required = false)
    public String channelId;
}
