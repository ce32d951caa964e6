/* Stand-in for the Easemob Kefu SDK 1.x (com.hyphenate, not served by any registry): only the members the app calls; no server, messages stay in memory. */
package com.hyphenate.chat;

/**
 * Body of a message.
 */
public abstract class EMMessageBody {
}
