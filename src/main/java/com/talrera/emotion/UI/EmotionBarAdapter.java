/*
 * Supplies the views for the horizontal bar of emotion package icons, one row per EmotionBar, and
 * highlights the selected row. An icon comes either from a drawable resource id stored as text or
 * from a file path loaded through Picasso. setSelection records which row is highlighted and
 * redraws the list.
 */
package com.talrera.emotion.UI;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talrera.emotion.R;
import com.talrera.emotion.Scheme;
import com.talrera.emotion.bean.EmotionBar;
import com.squareup.picasso.Picasso;

public class EmotionBarAdapter extends CommonBaseAdapter<EmotionBar> {

    /**
     * Position of the highlighted row; starts on the first package.
     */
    private int selection = 0;

    public EmotionBarAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BarViewHolder holder;
        if (convertView == null) {
            // Rows are inflated once and their ImageView is cached in a holder tag, so recycled
            // rows skip findViewById.
            convertView = View.inflate(context, R.layout.item_emotion_bar, null);
            holder = new BarViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_emotion);
            convertView.setTag(holder);
        } else {
            holder = (BarViewHolder) convertView.getTag();
        }
        EmotionBar item = mList.get(position);
        // For "drawable" items, getEmotionIcon holds a resource id as decimal text, which is
        // parsed to an int. Otherwise it is a file path that Scheme.FILE wraps into a URI for
        // Picasso.
        if ("drawable".equals(item.getFrom())) {
            holder.icon.setImageResource(Integer.parseInt(item.getEmotionIcon()));
        } else {
            Picasso.with(context)
                    .load(Scheme.FILE.wrap(item.getEmotionIcon()))
                    .into(holder.icon);
        }

        // Both branches set a colour because a recycled row would otherwise keep the highlight of
        // the row it last showed.
        if (selection == position) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.emotion_bg));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
        return convertView;
    }

    public void setSelection(int position) {
        this.selection = position;
        // A full redraw moves the highlight off the previously selected row.
        notifyDataSetChanged();
    }

    class BarViewHolder {
        ImageView icon;
    }
}
