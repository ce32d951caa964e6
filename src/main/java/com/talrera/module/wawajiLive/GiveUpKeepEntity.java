package com.talrera.module.wawajiLive;

import java.io.Serializable;

/**
 * Reply of giving up a game or a hold: the item offered to buy to play on.
 */
public class GiveUpKeepEntity implements Serializable {
    public PurchaseItem purchaseItem;

    /**
     * An item offered in the live room; it goes into the dialog arguments, so it is Serializable.
     */
    public static class PurchaseItem implements Serializable {
        public String productId;
        public String picture;
    }
}
