/* Stand-in for the Easemob Kefu SDK 1.x (com.hyphenate, not served by any registry): only the members the app calls; no server, messages stay in memory. */
package com.hyphenate.helpdesk.model;

/**
 * Extra content carried by a message: its value sits under getName() inside the message
 * attribute getParentName().
 */
public interface Content {

    String getParentName();

    String getName();

    /**
     * @return a JSON object or a plain value
     */
    Object getContent();
}
