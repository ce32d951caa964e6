package com.talrera.bean.im;

import org.simpleframework.xml.Root;

/**
 * Iq without payload: a daily task was finished.
 */
@Root(name = "iq", strict = false)
public class TaskFinishIq {
}
