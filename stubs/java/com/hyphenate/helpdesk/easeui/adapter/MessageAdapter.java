/* Stand-in for the Easemob kefu-easeui module as customised by the app (com.hyphenate.helpdesk.easeui, not served by any registry): only the members the app calls; views are built in code. */
package com.hyphenate.helpdesk.easeui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one conversation: the provider's rows for the app's message kinds, otherwise a text
 * row (avatar, nickname and bubble; received on the left, sent on the right; robot menus as a
 * list of buttons).
 */
public class MessageAdapter extends BaseAdapter {

    private static final int TYPE_RECEIVED = 0;
    private static final int TYPE_SENT = 1;
    private static final int BASE_TYPES = 2;

    /**
     * Told about clicks in the rows.
     */
    public interface ItemClickListener {
        boolean onBubbleClick(Message message);

        void onBubbleLongClick(Message message);

        void onUserAvatarClick(String username);

        /**
         * A robot menu item was chosen.
         */
        void onMenuItemClick(String text);
    }

    private final Context context;
    private final String conversationId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CustomChatRowProvider customRowProvider;
    private ItemClickListener itemClickListener;
    private List<Message> messages = new ArrayList<>();

    private Drawable myBubbleBg;
    private Drawable otherBubbleBg;
    private Drawable menuButtonBg;
    private int menuButtonColor;
    private ColorStateList menuTextColor;

    public MessageAdapter(Context context, String conversationId) {
        this.context = context;
        this.conversationId = conversationId;
        load();
    }

    public void setCustomChatRowProvider(CustomChatRowProvider provider) {
        this.customRowProvider = provider;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private void load() {
        Conversation conversation = ChatClient.getInstance().chatManager().getConversation(conversationId);
        messages = conversation == null ? new ArrayList<Message>() : conversation.getAllMessages();
    }

    /**
     * Reloads the conversation and redraws the list (on the main thread).
     */
    public void refresh() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            load();
            notifyDataSetChanged();
        } else {
            main.post(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    public void setMyBubbleBg(Drawable myBubbleBg) {
        this.myBubbleBg = myBubbleBg;
    }

    public void setOtherBubbleBg(Drawable otherBubbleBg) {
        this.otherBubbleBg = otherBubbleBg;
    }

    public void setMenuButtonStyle(int color, Drawable background) {
        this.menuButtonColor = color;
        this.menuButtonBg = background;
    }

    public void setMenuTextColor(ColorStateList menuTextColor) {
        this.menuTextColor = menuTextColor;
    }

    public Drawable getMenuButtonBg() {
        return menuButtonBg;
    }

    public int getMenuButtonColor() {
        return menuButtonColor;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return BASE_TYPES + (customRowProvider == null ? 0 : Math.max(0, customRowProvider.getCustomChatRowTypeCount()));
    }

    @Override
    public int getItemViewType(int position) {
        Message message = getItem(position);
        if (customRowProvider != null) {
            int type = customRowProvider.getCustomChatRowType(message);
            if (type >= 0 && type < customRowProvider.getCustomChatRowTypeCount()) {
                return BASE_TYPES + type;
            }
        }
        return message.direct() == Message.Direct.SEND ? TYPE_SENT : TYPE_RECEIVED;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message message = getItem(position);
        if (getItemViewType(position) >= BASE_TYPES) {
            ChatRow row = convertView instanceof ChatRow ? (ChatRow) convertView
                    : customRowProvider.getCustomChatRow(message, position, this);
            if (row != null) {
                row.setUpView(message, position);
                return row;
            }
        }
        return textRow(message);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private static Drawable copy(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Drawable.ConstantState state = drawable.getConstantState();
        return state != null ? state.newDrawable() : drawable;
    }

    private View textRow(final Message message) {
        boolean sent = message.direct() == Message.Direct.SEND;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(sent ? Gravity.END : Gravity.START);
        row.setPadding(dp(10), dp(6), dp(10), dp(6));

        ImageView avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(40), dp(40));
        avatar.setLayoutParams(avatarParams);
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onUserAvatarClick(message.from());
                }
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(sent ? Gravity.END : Gravity.START);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.setMargins(dp(8), 0, dp(8), 0);
        content.setLayoutParams(contentParams);

        TextView nick = new TextView(context);
        nick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        nick.setTextColor(Color.GRAY);
        nick.setVisibility(View.GONE);
        content.addView(nick);

        LinearLayout bubbleLine = new LinearLayout(context);
        bubbleLine.setOrientation(LinearLayout.HORIZONTAL);
        bubbleLine.setGravity(Gravity.CENTER_VERTICAL);
        if (sent && message.getStatus() == Message.Status.FAIL) {
            TextView failed = new TextView(context);
            failed.setText("!");
            failed.setTextColor(Color.RED);
            failed.setPadding(0, 0, dp(6), 0);
            bubbleLine.addView(failed);
        }
        TextView bubble = new TextView(context);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        bubble.setPadding(dp(12), dp(8), dp(12), dp(8));
        bubble.setMaxWidth(dp(240));
        Drawable background = copy(sent ? myBubbleBg : otherBubbleBg);
        if (background != null) {
            bubble.setBackground(background);
        }
        bubble.setText(message.body() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) message.body()).getMessage() : "");
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleClick(message);
                }
            }
        });
        bubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(message);
                }
                return true;
            }
        });
        bubbleLine.addView(bubble);
        content.addView(bubbleLine);
        addRobotMenu(content, message);

        if (sent) {
            row.addView(content);
            row.addView(avatar);
        } else {
            row.addView(avatar);
            row.addView(content);
        }
        UIProvider.UserProfileProvider profileProvider = UIProvider.getInstance().getUserProfileProvider();
        if (profileProvider != null) {
            profileProvider.setNickAndAvatar(context, message, avatar, sent ? null : nick);
        } else if (!sent && message.from() != null) {
            nick.setText(message.from());
            nick.setVisibility(View.VISIBLE);
        }
        return row;
    }

    /**
     * A robot menu ("msgtype" / "choice": title and items) becomes a title and one button per
     * item; choosing one sends its text.
     */
    private void addRobotMenu(LinearLayout content, Message message) {
        JSONObject msgtype = message.getJSONObjectAttribute("msgtype");
        JSONObject choice = msgtype == null ? null : msgtype.optJSONObject("choice");
        if (choice == null) {
            return;
        }
        String title = choice.optString("title", "");
        if (title.length() > 0) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setPadding(0, dp(6), 0, dp(4));
            content.addView(titleView);
        }
        JSONArray items = choice.optJSONArray("items");
        if (items == null) {
            items = choice.optJSONArray("list");
        }
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            final String text = item != null ? item.optString("name", "") : items.optString(i, "");
            if (text.length() == 0) {
                continue;
            }
            TextView button = new TextView(context);
            button.setText(text);
            button.setPadding(dp(12), dp(6), dp(12), dp(6));
            Drawable bg = copy(menuButtonBg);
            if (bg != null) {
                button.setBackground(bg);
            }
            if (menuTextColor != null) {
                button.setTextColor(menuTextColor);
            } else if (menuButtonColor != 0) {
                button.setTextColor(menuButtonColor);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = dp(4);
            button.setLayoutParams(params);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onMenuItemClick(text);
                    }
                }
            });
            content.addView(button);
        }
    }
}
