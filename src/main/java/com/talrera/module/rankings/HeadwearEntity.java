/*
 * Holds the server's headwear window reply: the avatar and headwear image sources and the rank
 * text.
 */
package com.talrera.module.rankings;

import java.io.Serializable;

public class HeadwearEntity implements Serializable {
    public String avatar;

    public String headwear;

    public String top;
}
