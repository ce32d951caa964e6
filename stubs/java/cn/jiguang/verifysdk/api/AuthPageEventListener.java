/* Stand-in for JiGuang JVerification (cn.jiguang.verifysdk, not served by any registry): only the members the app calls. */
package cn.jiguang.verifysdk.api;

/**
 * Events of the one-tap login page.
 */
public abstract class AuthPageEventListener {

    public abstract void onEvent(int cmd, String msg);
}
