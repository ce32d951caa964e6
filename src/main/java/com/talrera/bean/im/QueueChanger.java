package com.talrera.bean.im;

import org.simpleframework.xml.Root;

/**
 * Iq without payload: the room queue changed, the screen reloads it.
 */
@Root(name = "iq", strict = false)
public class QueueChanger {
}
