package com.talrera.bean;

import java.io.Serializable;

public class RedPackageEntity implements Serializable {
    public ShareRedBean shareRed;

    public ShareRedBean getShareRed() {
        return shareRed;
    }

    public static class ShareRedBean implements Serializable {
        public long countdown;
        public String shareTitle;
        public String maxRedPacketPosition;
        public String sharePic;
        public String sharePopPic;
        public String actHeadPic;

        public String getShareTitle() {
            return shareTitle;
        }

        public String getMaxRedPacketPosition() {
            return maxRedPacketPosition;
        }

        public String getSharePic() {
            return sharePic;
        }

        public String getSharePopPic() {
            return sharePopPic;
        }

        public String getActHeadPic() {
            return actHeadPic;
        }
    }
}
