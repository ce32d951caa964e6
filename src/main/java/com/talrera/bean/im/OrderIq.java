package com.talrera.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Order notice iq; req is the order information the user centre stores.
 */
@Root(name = "iq", strict = false)
public class OrderIq {
    @Attribute(required = false)
    public String req;
}
