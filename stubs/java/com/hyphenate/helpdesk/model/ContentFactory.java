/* Stand-in for the Easemob Kefu SDK 1.x (com.hyphenate, not served by any registry): only the members the app calls; no server, messages stay in memory. */
package com.hyphenate.helpdesk.model;

/**
 * Makes message contents; a given content is reused, null makes a new one.
 */
public class ContentFactory {

    public static VisitorInfo createVisitorInfo(VisitorInfo info) {
        return info != null ? info : new VisitorInfo();
    }

    public static OrderInfo createOrderInfo(OrderInfo info) {
        return info != null ? info : new OrderInfo();
    }

    public static QueueIdentityInfo createQueueIdentityInfo(QueueIdentityInfo info) {
        return info != null ? info : new QueueIdentityInfo();
    }
}
