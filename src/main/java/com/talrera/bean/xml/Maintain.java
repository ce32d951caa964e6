package com.talrera.bean.xml;

import java.io.Serializable;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Dispatch section &lt;maintain&gt;notice&lt;/maintain&gt;: present only while the server is
 * under maintenance; its text is the notice.
 */
@Root(name = "maintain", strict = false)
public class Maintain implements Serializable {
    @Text(required = false)
    public String content;
}
