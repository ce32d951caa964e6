package com.talrera.net;

import java.io.Serializable;

public class MiniShareConf implements Serializable {
    public DataBean data;
    public int code;
    public String msg;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean implements Serializable {
        public String title;
        public String pic;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }
    }
}
