/*
 * Maps the phpApi element to its optional url attribute, which stays null when the attribute is
 * absent.
 */
package com.talrera.bean.xml;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "phpApi")
public class PhpApi {
    @Attribute(required = false)
    public String url;

}
