/*
 * Renders each chat Message as a single text line of "nick:body". The nick plus its colon is
 * coloured with one span over a base text colour, and the message's colorAlpha flag switches both
 * colours to semi-transparent variants.
 */
package com.talrera.module.main.catchTochatch;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.im.Message;

import java.util.List;

public class CatchMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public CatchMessageAdapter(Context context, @Nullable List<Message> data) {
        super(R.layout.jm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        String nick = item.nick == null ? "" : item.nick;
        // A nick longer than 5 chars is cut to 5 plus "...", so "abcdefgh" becomes "abcde...". A
        // null nick is treated as empty.
        try {
            if (nick.length() > 5) {
                nick = nick.substring(0, 5) + "...";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String msg = nick + ":" + item.body;
        helper.setText(R.id.b8_, msg);
        // lastNameLength stays 0 for an empty nick, so the coloured span then covers only the ":".
        int nightColor = 0, dayColor = 0, lastNameLength = 0;
        if (!TextUtils.isEmpty(nick)) {
            lastNameLength = nick.length();
        }
        // With colorAlpha set, both colours carry a 0x99 alpha, so the line is drawn partly
        // transparent.
        if(item.colorAlpha) {
            nightColor =  Color.parseColor("#99FFD542");
            dayColor = Color.parseColor("#99FFFFFF");

        }else {
            nightColor = Color.parseColor("#FFD542");
            dayColor = Color.parseColor("#FFFFFF");

        }
        // The base colour applies to the body, and the span set below recolours the nick prefix.
        helper.setTextColor(R.id.b8_, dayColor);
        SpannableString spannableString = new SpannableString(msg);
        ForegroundColorSpan spanColor = new ForegroundColorSpan(nightColor);
        // The end index adds 1 to include the colon. For example, the nick "abcde..." (length 8)
        // gives a span over indexes 0 to 9, which is "abcde...:".
        spannableString.setSpan(spanColor, 0, lastNameLength + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        helper.setText(R.id.b8_, spannableString);
    }
}
