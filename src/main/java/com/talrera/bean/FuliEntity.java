/*
 * Serializable pair of public image and link strings, read and written directly.
 */
package com.talrera.bean;

import java.io.Serializable;

/**
 * 海淘福利
 */

public class FuliEntity implements Serializable {
    public String image;
    public String link;
}
