/* Stand-in for the QQ open SDK 3.5x (com.tencent.tauth, not served by any registry): only the members the app calls. */
package com.tencent.tauth;

/**
 * Outcome of a QQ login, share or user-info request.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
