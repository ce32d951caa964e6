package com.talrera.bean.im;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Blind-box room iq: a cell was bought (same payload as BoxSelectedIq).
 */
@Root(name = "iq", strict = false)
public class BoxBuyIq {
    @Element(required = false)
    public BoxSelectedIq.Open open;
}
