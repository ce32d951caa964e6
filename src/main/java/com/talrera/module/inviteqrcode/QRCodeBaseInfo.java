package com.talrera.module.inviteqrcode;

import java.io.Serializable;

/**
 * Reply of the invite picture request: the picture of the user's invite QR code.
 */
public class QRCodeBaseInfo implements Serializable {
    public int code;
    public String msg;
    public Data data;

    public static class Data implements Serializable {
        public String url;
    }
}
