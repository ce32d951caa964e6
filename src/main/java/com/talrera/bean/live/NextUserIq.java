package com.talrera.bean.live;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Query part of the next-user iq; req tells what the next user is asked to do.
 */
@Root(name = "query", strict = false)
public class NextUserIq implements Serializable {
    @Attribute(required = false)
    public String req;

    @Override
    public String toString() {
        return "NextUserIq{" +
                "req='" + req + '\'' +
                '}';
    }
}
