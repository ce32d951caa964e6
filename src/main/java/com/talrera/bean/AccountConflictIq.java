package com.talrera.bean;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * accountConflict iq: {@code <iq type="set" xmlns="jabber:iq:accountConflict"><error code="1"/></iq>}.
 * error.code "1" means the account is banned, "2" the device; no error or another code means the
 * account logged in elsewhere.
 */
@Root(name = "iq", strict = false)
public class AccountConflictIq {
    @Element(required = false)
    public Error error;

    @Root(name = "error", strict = false)
    public static class Error {
        @Attribute(required = false)
        public String code;
    }
}
