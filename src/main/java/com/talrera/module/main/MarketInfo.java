package com.talrera.module.main;

import java.io.Serializable;
import java.util.List;

/**
 * 营销角标配置（login/marketIcon）
 */
public class MarketInfo implements Serializable {

    public List<Icon> icon;

    public List<Icon> getIcon() {
        return icon;
    }

    /**
     * 营销角标：icon_id 对应商品的 marketingIconId
     */
    public static class Icon implements Serializable {

        public String icon_id;
        public String icon_image;

        public String getIcon_id() {
            return icon_id;
        }

        public String getIcon_image() {
            return icon_image;
        }

    }

}
