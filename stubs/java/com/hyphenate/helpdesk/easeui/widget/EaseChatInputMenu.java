/* Stand-in for the Easemob kefu-easeui module as customised by the app (com.hyphenate.helpdesk.easeui, not served by any registry): only the members the app calls; views are built in code. */
package com.hyphenate.helpdesk.easeui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The input area: the input line and, below it, the extra menu of item buttons.
 */
public class EaseChatInputMenu extends LinearLayout {

    /**
     * Told about sent text and chosen menu items.
     */
    public interface Listener {
        void onSendMessage(String text);

        void onExtendMenuItemClick(int itemId, View view);
    }

    private final EaseChatPrimaryMenu primaryMenu;
    private final LinearLayout extendMenu;
    private Listener listener;

    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        primaryMenu = new EaseChatPrimaryMenu(context);
        addView(primaryMenu, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        extendMenu = new LinearLayout(context);
        extendMenu.setOrientation(HORIZONTAL);
        extendMenu.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(10);
        extendMenu.setPadding(pad, pad, pad, pad);
        extendMenu.setVisibility(GONE);
        addView(extendMenu, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        primaryMenu.setListener(new EaseChatPrimaryMenu.Listener() {
            @Override
            public void onSendText(String text) {
                if (listener != null) {
                    listener.onSendMessage(text);
                }
            }

            @Override
            public void onToggleExtendMenu() {
                if (extendMenu.getVisibility() == VISIBLE) {
                    hideExtendMenu();
                } else {
                    extendMenu.setVisibility(VISIBLE);
                    primaryMenu.setExtendMenuOpen(true);
                }
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Adds an item button to the extra menu (a drawable, else the drawable resource).
     */
    public void addExtendMenuItem(Drawable drawable, int drawableRes, final int itemId) {
        ImageView item = new ImageView(getContext());
        item.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (drawable != null) {
            item.setImageDrawable(drawable);
        } else if (drawableRes != 0) {
            item.setImageResource(drawableRes);
        }
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onExtendMenuItemClick(itemId, v);
                }
            }
        });
        LayoutParams params = new LayoutParams(dp(56), dp(56));
        params.setMargins(dp(8), 0, dp(8), 0);
        extendMenu.addView(item, params);
    }

    public void hideExtendMenu() {
        extendMenu.setVisibility(GONE);
        primaryMenu.setExtendMenuOpen(false);
    }
}
