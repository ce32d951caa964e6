/* Stand-in for vivo push (com.vivo.push, not served by any registry): only the members the app calls. */
package com.vivo.push;

/**
 * Result of a push switch; state 0 is success.
 */
public interface IPushActionListener {

    void onStateChanged(int state);
}
