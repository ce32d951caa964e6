/*
 * Response shape for shopping cart data: a numeric code, a message and a Data object holding a
 * list of ShoppingLapseCartVos entries. Each entry carries its cart id, goods id, picture, name,
 * format, goods status and discount flag.
 */
package com.talrera.module.coin.buycoin;

import java.util.List;

public class ShoppingCartResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {
        public List<ShoppingLapseCartVos> shoppingLapseCartVos;

        public static class ShoppingLapseCartVos {
            public String shoppingCartId;
            public String goodsId;
            public String goodsPic;
            public String goodsName;
            public String format;
            public int goodsStatus;
            public int isDiscount;
        }
    }

}
