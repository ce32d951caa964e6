package com.talrera.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Iq telling the user that it is his turn in the room queue; game_sid is the game to enter.
 */
@Root(name = "iq", strict = false)
public class NoticePlayingUser {
    @Attribute(required = false)
    public String game_sid;
}
