/*
 * Renders a helpdesk order message in the chat list, choosing its layout by message direction. A
 * received message is shown as plain text. A sent message is shown as an order card built from its
 * OrderInfo. Each hook repeats the direction test, so the views looked up in onFindViewById are
 * the same ones filled in onSetUpView. For a sent card, a status callback refreshes the list
 * adapter on the UI thread once sending succeeds.
 */
package com.talrera.module.kefu;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.adapter.MessageAdapter;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.hyphenate.helpdesk.util.Log;
import com.leyi.manghe.R;
import com.talrera.util.image.ImageUtil;

public class ChatRowOrder extends ChatRow {
    /**
     * The four card fields are set only for sent messages and messageText only for other messages;
     * the unused ones stay null.
     */
    ImageView orderImage;
    TextView messageText;
    TextView titleText;
    TextView orderTitleText;
    TextView descText;

    public ChatRowOrder(Context context, Message message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(message.direct() == Message.Direct.RECEIVE ?
                R.layout.kq : R.layout.i_, this);
    }

    @Override
    protected void onFindViewById() {
        if (message.direct() == Message.Direct.SEND) {
            orderImage = (ImageView) findViewById(R.id.a28);
            titleText = (TextView) findViewById(R.id.b3f);
            orderTitleText = (TextView)findViewById(R.id.b7e);
            descText = (TextView) findViewById(R.id.b_4);
        } else {
            messageText = (TextView) findViewById(R.id.b0y);
        }
    }

    @Override
    protected void onUpdateView() {

    }

    @Override
    protected void onSetUpView() {
        // The cast assumes a text body. CustomChatFragment creates this row only for TXT messages.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.body();
        if(message.direct() == Message.Direct.RECEIVE) {
            messageText.setText(txtBody.getMessage());
            // Returning true consumes the long press, so no further long-click handling runs for
            // this text.
            messageText.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }else {
            OrderInfo info = MessageHelper.getOrderInfo(message);
            // Without order info the card keeps its layout defaults and no status callback is
            // registered.
            if(info == null){
                return;
            }
            titleText.setText(info.getTitle());
            orderTitleText.setText(info.getOrderTitle());
            descText.setText(info.getDesc());
            ImageUtil.loadImg(orderImage, info.getImageUrl());

            message.setMessageStatusCallback(new Callback() {
                @Override
                public void onSuccess() {
                    // The adapter is refreshed through runOnUiThread because list adapters must be
                    // changed on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A MessageAdapter is refreshed through its own refresh(); any other
                            // adapter falls back to notifyDataSetChanged().
                            if (adapter instanceof MessageAdapter) {
                                adapter.refresh();
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }

                @Override
                public void onError(int i, String s) {
                    // A failure is only logged; the row is not refreshed.
                    Log.e(ChatRowOrder.logTag(), "error:"+s);
                }

                @Override
                public void onProgress(int i, String s) {
                }

            });
        }

    }

    /**
     * Gives the anonymous callback above access to ChatRow.TAG.
     */
    static String logTag() {
        return ChatRow.TAG;
    }

    @Override
    protected void onBubbleClick() {

    }
}
