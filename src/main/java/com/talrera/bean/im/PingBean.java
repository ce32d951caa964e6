package com.talrera.bean.im;

import com.talrera.constant.Xmlns;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * XMPP ping iq: {@code <iq id=".." type="set|result" from=".." to=".."><ping xmlns="urn:xmpp:ping"/></iq>}.
 * toString gives that stanza on one line, as it is written to the channel.
 */
@Root(name = "iq", strict = false)
public class PingBean {
    @Attribute(required = false)
    public String id;

    @Attribute(required = false)
    public String type;

    @Attribute(required = false)
    public String from;

    @Attribute(required = false)
    public String to;

    @Element(required = false)
    public Ping ping = new Ping();

    @Root(name = "ping")
    @Namespace(reference = Xmlns.PING)
    public static class Ping {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("<iq");
        appendAttribute(sb, "id", id);
        appendAttribute(sb, "type", type);
        appendAttribute(sb, "from", from);
        appendAttribute(sb, "to", to);
        sb.append("><ping xmlns=\"").append(Xmlns.PING).append("\"/></iq>");
        return sb.toString();
    }

    private static void appendAttribute(StringBuilder sb, String name, String value) {
        if (value != null) {
            sb.append(' ').append(name).append("=\"").append(value.replace("&", "&amp;").replace("\"", "&quot;")).append('"');
        }
    }
}
