/* Stand-in for the Easemob kefu-easeui module as customised by the app (com.hyphenate.helpdesk.easeui, not served by any registry): only the members the app calls; views are built in code. */
package com.hyphenate.helpdesk.easeui.provider;

import android.widget.BaseAdapter;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;

/**
 * Supplies rows for the app's own message kinds.
 */
public interface CustomChatRowProvider {

    /**
     * @return how many row types the provider uses (types are 0 .. count-1)
     */
    int getCustomChatRowTypeCount();

    /**
     * @return the row type of the message, or -1 when the provider has no row for it
     */
    int getCustomChatRowType(Message message);

    /**
     * @return a row for the message, or null
     */
    ChatRow getCustomChatRow(Message message, int position, BaseAdapter adapter);
}
