/*
 * Maps an incoming "iq" XML stanza, tagged with the jabber:iq:doll:nextUser NameSpace annotation,
 * onto public fields through Simple XML annotations. Because strict is false, unknown attributes
 * and elements are skipped, and because every field is optional, a missing one stays null. The
 * nested query element is read into a NextUserIq.
 */
package com.talrera.module.wawajiLive;

import com.talrera.bean.im.NameSpace;
import com.talrera.bean.live.NextUserIq;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 下一个用户
 */
@NameSpace(desc = "jabber:iq:doll:nextUser")
@Root(name = "iq", strict = false)
public class NextUserRecvIq implements Serializable{

    @Attribute(required = false)
    public String id;

    @Attribute(required = false)
    public String type; // iq类型

    @Attribute(required = false)
    public String from; // 谁发送的xml

    @Attribute(required = false)
    public String to; // 被谁接受的xml

    @Attribute(required = false)
    public String roomid;

    @Element(required = false)
    public NextUserIq query;

    @Override
    public String toString() {
        // Prints every field, with query shown through its own toString, so a null query prints as
        // "null".
        return "NextUserRecvIq{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", roomid='" + roomid + '\'' +
                ", query=" + query +
                '}';
    }
}
