/*
 * Holds a serializable result made of a status code, a message, a dialog-select callback, a nested
 * Data payload and a dec string.
 */
package com.talrera.net;

import com.talrera.util.DialogUtils;

import java.io.Serializable;

public class BargainPasswordInfo implements Serializable{

    public int code;
    public String msg;
    public DialogUtils.IDialogSelect select;
    public Data data;
    public String dec;

    /**
     * Data must stay Serializable, because serializing the outer object also writes its data
     * field.
     */
    public static class Data implements Serializable {
        public String serialId;
        public String serialName;
        public int id;
        public String nick;
        public String pic;
        public String avatar;
    }
}
