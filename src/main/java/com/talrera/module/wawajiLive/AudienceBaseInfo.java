package com.talrera.module.wawajiLive;

import java.io.Serializable;
import java.util.List;

/**
 * The audience of a live room: how many watch and their avatars.
 */
public class AudienceBaseInfo implements Serializable {
    public int count;
    public List<String> avatars;
}
