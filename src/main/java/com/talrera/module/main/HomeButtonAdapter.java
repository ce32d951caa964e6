/*
 * Fills each navigation cell with an icon and a name. The icon source is chosen in order: iconPic
 * first, then iconPicNew, and finally icon loaded through a different ImageUtil call.
 */
package com.talrera.module.main;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.HomeIcon;
import com.talrera.util.image.ImageUtil;

import java.util.List;

/*首页导航*/
public class HomeButtonAdapter extends BaseQuickAdapter<HomeIcon.Data.HomeIcons, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, HomeIcon.Data.HomeIcons item) {
        String iconPngUrl = item.getIconPic();
        ImageView iconView = helper.getView(R.id.a1f);
        // The first two sources go through loadInto with the item view's context; only the last
        // falls back to loadImg.
        if (!TextUtils.isEmpty(iconPngUrl)) {
            ImageUtil.loadInto(helper.itemView.getContext(), iconPngUrl, iconView);
        } else {
            if (!TextUtils.isEmpty(item.getIconPicNew())) {
                ImageUtil.loadInto(helper.itemView.getContext(), item.getIconPicNew(), iconView);
            } else {
                ImageUtil.loadImg(iconView, item.getIcon());
            }
        }
        // A null or empty name shows as blank text, so a recycled cell keeps no old label.
        helper.setText(R.id.azt, TextUtils.isEmpty(item.getIconName()) ? "" : item.getIconName());
    }

    public HomeButtonAdapter(int layoutResId, @Nullable List<HomeIcon.Data.HomeIcons> data) {
        super(layoutResId, data);
    }
}
