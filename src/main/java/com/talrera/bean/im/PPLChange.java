/*
 * Simple XML bean holding one required open element, whose actId and userRank attributes are both
 * required strings.
 */
package com.talrera.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

public class PPLChange {
    @Element
    public Open open;

    public static class Open {
        @Attribute
        public String actId;
        @Attribute
        public String userRank;
    }
}
