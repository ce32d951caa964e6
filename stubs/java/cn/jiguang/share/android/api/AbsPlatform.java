/* Stand-in for JiGuang JShare (cn.jiguang.share, not served by any registry): only the members the app calls. */
package cn.jiguang.share.android.api;

import android.content.Context;

/**
 * Base of a share/login platform; subclasses supply the platform's operations.
 */
public abstract class AbsPlatform {

    protected final Context context;

    public AbsPlatform(Context context) {
        this.context = context;
    }

    protected abstract void doAuthorize(String[] permissions);

    protected abstract void doGetUserInfo();

    public abstract void follow(String account);

    protected abstract void doShare(ShareParams params);

    public abstract boolean hasShareCallback();

    public abstract int getVcode();

    public abstract void setNetworkDevinfo();

    public abstract String getName();

    public abstract void init(String appKey);

    protected abstract boolean checkShareParams(ShareParams params);

    public abstract boolean checkAuthorize(int action, Object extra);
}
