/*
 * Supplies the views for one page of emotions, one image cell per Emotion. An emotion with no path
 * is drawn from its id as a drawable resource, and any other is loaded from its file path through
 * Picasso. setEmotionType switches the cells to a fixed square size for cartoon emotions.
 */
package com.talrera.emotion.UI;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrera.emotion.EmotionManager;
import com.talrera.emotion.R;
import com.talrera.emotion.Scheme;
import com.talrera.emotion.bean.Emotion;
import com.squareup.picasso.Picasso;

public class FaceAdapter extends CommonBaseAdapter<Emotion> {

    /**
     * Defaults to normal and only affects views built after it changes.
     */
    EmotionManager.EmotionType emotionType = EmotionManager.EmotionType.normal;

    public FaceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Emotion emotion = mList.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_face, null);
            holder.iv_face = (ImageView) convertView.findViewById(R.id.item_iv_face);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RelativeLayout.LayoutParams layoutParams;
        // Cartoon cells become squares emotion_cartoon_width pixels wide; other types keep the
        // layout params from item_face.
        if (emotionType == EmotionManager.EmotionType.cartoon) {
            int width = context.getResources().getDimensionPixelOffset(R.dimen.emotion_cartoon_width);
            layoutParams = new RelativeLayout.LayoutParams(width, width);
            holder.iv_face.setLayoutParams(layoutParams);
        }
        // A null or empty path means getId is used as a drawable resource id.
        if (TextUtils.isEmpty(emotion.getPath())) {
            holder.iv_face.setImageResource(emotion.getId());
        } else {
            Picasso.with(context)
                    .load(Scheme.FILE.wrap(emotion.getPath()))
                    .into(holder.iv_face);
        }
        return convertView;
    }

    class ViewHolder {
        public ImageView iv_face;
    }

    public void setEmotionType(EmotionManager.EmotionType type) {
        this.emotionType = type;
    }

}
