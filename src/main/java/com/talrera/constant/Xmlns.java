package com.talrera.constant;

/**
 * XML namespaces of the IM stanzas.
 */
public final class Xmlns {

    /** XMPP ping (XEP-0199). */
    public static final String PING = "urn:xmpp:ping";

    private Xmlns() {
    }
}
