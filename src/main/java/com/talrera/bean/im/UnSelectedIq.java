package com.talrera.bean.im;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Build-walls iq: a user released the box he had picked (same payload as SelectedIq).
 */
@Root(name = "iq", strict = false)
public class UnSelectedIq {
    @Element(required = false)
    public SelectedIq.Open open;
}
