/* Stand-in for JiGuang JShare (cn.jiguang.share, not served by any registry): only the members the app calls. */
package cn.jiguang.share.android.api;

/**
 * What a platform is asked to share.
 */
public class ShareParams {
}
