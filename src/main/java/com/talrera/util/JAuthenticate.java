/*
 * Subclass of the JiGuang share AbsPlatform in which every override is empty or returns a
 * constant, so authorize, share, user-info, follow and init calls do nothing.
 */
package com.talrera.util;

import android.content.Context;

import cn.jiguang.share.android.api.AbsPlatform;
import cn.jiguang.share.android.api.ShareParams;

public class JAuthenticate extends AbsPlatform {

    public JAuthenticate(Context context) {
        super(context);
    }

    @Override
    protected void doAuthorize(String[] strings) {

    }

    @Override
    protected void doGetUserInfo() {

    }

    @Override
    public void follow(String s) {

    }

    @Override
    protected void doShare(ShareParams shareParams) {

    }

    /**
     * Returns false, as checkShareParams and checkAuthorize do, while getVcode returns 0.
     */
    @Override
    public boolean hasShareCallback() {
        return false;
    }

    @Override
    public int getVcode() {
        return 0;
    }

    @Override
    public void setNetworkDevinfo() {

    }

    @Override
    public String getName() {
        // Yields "JAuthenticate", or a subclass's simple name when extended.
        return getClass().getSimpleName();
    }

    @Override
    public void init(String s) {

    }

    @Override
    protected boolean checkShareParams(ShareParams shareParams) {
        return false;
    }

    @Override
    public boolean checkAuthorize(int i, Object o) {
        return false;
    }
}
