/* Stand-in for the Easemob kefu-easeui module as customised by the app (com.hyphenate.helpdesk.easeui, not served by any registry): only the members the app calls; views are built in code. */
package com.hyphenate.helpdesk.easeui;

import android.content.Context;

/**
 * Notifies the user of new service messages (set up by UIProvider.init).
 */
public class Notifier {

    private final Context appContext;

    Notifier(Context context) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
