package com.talrera.bean.db;

import org.litepal.crud.LitePalSupport;

/**
 * Locally stored shipping address (LitePal table). The edit screen clears the default flag of the
 * other rows through the column defaultAddr.
 */
public class Address extends LitePalSupport {
    private boolean defaultAddr;
}
