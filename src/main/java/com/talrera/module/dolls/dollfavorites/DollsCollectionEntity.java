package com.talrera.module.dolls.dollfavorites;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the dolls the user collected (收藏).
 */
public class DollsCollectionEntity implements Serializable {
    public List<Collection> collectionDolls;

    /**
     * One collected doll. status "1" = a machine holds it now. showSelector and checked are the
     * page's edit state, not server data.
     */
    public static class Collection implements Serializable {
        public String dollId;
        public String title;
        public String imgUrl;
        public String price;
        /** 收藏时的价格 */
        public String collectionPrice;
        public String status;
        public boolean showSelector;
        public boolean checked;
    }
}
