/* Stand-in for the Easemob kefu-easeui module as customised by the app (com.hyphenate.helpdesk.easeui, not served by any registry): only the members the app calls; views are built in code. */
package com.hyphenate.helpdesk.easeui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The input line: button that opens the extra menu, text field and send button.
 */
public class EaseChatPrimaryMenu extends LinearLayout {

    interface Listener {
        void onSendText(String text);

        void onToggleExtendMenu();
    }

    private final ImageView moreButton;
    private final EditText editText;
    private final Button sendButton;
    private Drawable moreDrawable;
    private Drawable moreOpenDrawable;
    private boolean extendMenuOpen;
    private Listener listener;

    public EaseChatPrimaryMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(6);
        setPadding(pad, pad, pad, pad);

        moreButton = new ImageView(context);
        moreButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToggleExtendMenu();
                }
            }
        });
        addView(moreButton, new LayoutParams(dp(36), dp(36)));

        editText = new EditText(context);
        editText.setMaxLines(4);
        LayoutParams editParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        editParams.setMargins(pad, 0, pad, 0);
        addView(editText, editParams);

        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                if (!TextUtils.isEmpty(text.trim()) && listener != null) {
                    editText.setText("");
                    listener.onSendText(text);
                }
            }
        });
        addView(sendButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Images of the extra-menu button: while the menu is closed, and while it is open.
     */
    public void setInputMenuButtonDrawable(Drawable closed, Drawable open) {
        this.moreDrawable = closed;
        this.moreOpenDrawable = open;
        showMoreButton();
    }

    void setExtendMenuOpen(boolean open) {
        this.extendMenuOpen = open;
        showMoreButton();
    }

    private void showMoreButton() {
        Drawable drawable = extendMenuOpen && moreOpenDrawable != null ? moreOpenDrawable : moreDrawable;
        moreButton.setImageDrawable(drawable);
    }

    public EditText getEditText() {
        return editText;
    }
}
