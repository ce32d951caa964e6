/* Stand-in for the Easemob kefu-easeui module as customised by the app (com.hyphenate.helpdesk.easeui, not served by any registry): only the members the app calls; views are built in code. */
package com.hyphenate.helpdesk.easeui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.hyphenate.helpdesk.easeui.adapter.MessageAdapter;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;

/**
 * The list of a conversation's messages.
 */
public class MessageList extends FrameLayout {

    private final ListView listView;
    private MessageAdapter adapter;
    private Drawable myBubbleBg;
    private Drawable otherBubbleBg;
    private int menuButtonColor;
    private Drawable menuButtonBg;
    private ColorStateList menuTextColor;
    private MessageAdapter.ItemClickListener itemClickListener;

    public MessageList(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the conversation with the given party, with the provider's rows for custom kinds.
     */
    public void init(String conversationId, CustomChatRowProvider provider) {
        adapter = new MessageAdapter(getContext(), conversationId);
        adapter.setCustomChatRowProvider(provider);
        adapter.setItemClickListener(itemClickListener);
        applyStyle();
        listView.setAdapter(adapter);
        listView.setSelection(Math.max(0, adapter.getCount() - 1));
    }

    public ListView getListView() {
        return listView;
    }

    public void addHeaderView(View view) {
        listView.addHeaderView(view, null, false);
    }

    public void setItemClickListener(MessageAdapter.ItemClickListener listener) {
        this.itemClickListener = listener;
        if (adapter != null) {
            adapter.setItemClickListener(listener);
        }
    }

    public void refresh() {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    /**
     * Refreshes and scrolls to the newest message.
     */
    public void refreshSelectLast() {
        if (adapter == null) {
            return;
        }
        adapter.refresh();
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(Math.max(0, listView.getCount() - 1));
            }
        });
    }

    private void applyStyle() {
        if (adapter != null) {
            adapter.setMyBubbleBg(myBubbleBg);
            adapter.setOtherBubbleBg(otherBubbleBg);
            adapter.setMenuButtonStyle(menuButtonColor, menuButtonBg);
            adapter.setMenuTextColor(menuTextColor);
            adapter.notifyDataSetChanged();
        }
    }

    public void setMyBubbleBg(Drawable myBubbleBg) {
        this.myBubbleBg = myBubbleBg;
        applyStyle();
    }

    public void setOtherBuddleBg(Drawable otherBubbleBg) {
        this.otherBubbleBg = otherBubbleBg;
        applyStyle();
    }

    /**
     * Text colour and background of the buttons in rows (robot menus, rating button).
     */
    public void setListButtonStyle(int color, Drawable background) {
        this.menuButtonColor = color;
        this.menuButtonBg = background;
        applyStyle();
    }

    public void setListMenuTextColor(ColorStateList textColor) {
        this.menuTextColor = textColor;
        applyStyle();
    }
}
