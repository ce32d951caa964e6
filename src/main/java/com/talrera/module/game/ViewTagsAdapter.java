/*
 * Supplies the tag cloud with one view per turntable grid item, showing the item's picture and
 * series name. Hot items get a highlight text color, a matching avatar border and a visible
 * shadow. Other items get a muted text color, no border and no shadow. Each returned view keeps
 * its item as the view tag.
 */
package com.talrera.module.game;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leyi.manghe.R;
import com.lihang.ShadowLayout;
import com.talrera.net.TurntableInfo;
import com.talrera.util.image.ImageUtil;
import com.moxun.tagcloudlib.view.TagsAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ViewTagsAdapter extends TagsAdapter {

    private final List<TurntableInfo.DataBean.TurntableActInfoBean.TurntableGirdLisBean> items;

    public ViewTagsAdapter(List<TurntableInfo.DataBean.TurntableActInfoBean.TurntableGirdLisBean> items) {
        this.items = items;
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.tp, parent, false);
        final TurntableInfo.DataBean.TurntableActInfoBean.TurntableGirdLisBean data = getItem(position);
        CircleImageView imageView = v.findViewById(R.id.xn);
        TextView percent = v.findViewById(R.id.af4);
        ShadowLayout shadowLayout = v.findViewById(R.id.um);
        // Only the exact string "1" counts as hot. Null or any other value gets the plain styling,
        // because equals is called on the literal.
        if ("1".equals(data.isHot)) {//是否热门
            percent.setTextColor(Color.parseColor("#FFE12A"));
            imageView.setBorderColor(Color.parseColor("#FFE12A"));
            shadowLayout.setShadowHidden(false);
        } else {
            percent.setTextColor(Color.parseColor("#E2D6F2"));
            // 0x0 is a fully transparent color, which hides the border.
            imageView.setBorderColor(0x0);
            shadowLayout.setShadowHidden(true);
        }

        ImageUtil.loadRoundImg(imageView, data.getPic());
        percent.setText(data.getSeriesName());

        // Stores the bound item on the view so code holding only the view can read it back.
        v.setTag(data);
        return v;
    }

    @Override
    public void onThemeColorChanged(View view, int themeColor, float alpha) {
    }

    @Override
    public TurntableInfo.DataBean.TurntableActInfoBean.TurntableGirdLisBean getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getPopularity(int i) {
        // Popularity cycles from 0 to 4 by position rather than by item data; for example,
        // position 7 gives 2.
        return i % 5;
    }
}
