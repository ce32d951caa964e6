package com.talrera.module.dolls;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.myinfo.userdolls.UserDollsEntity;
import com.talrera.util.image.ImageUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Search results among the user's dolls: picture, name, when it was caught and its state.
 */
public class SearchUserDollsAdapter extends BaseQuickAdapter<UserDollsEntity.Dolls, BaseViewHolder> {

    private final SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");

    public SearchUserDollsAdapter(Context context, int layoutResId, @Nullable List<UserDollsEntity.Dolls> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDollsEntity.Dolls item) {
        helper.setText(R.id.b38, item.dollName);
        if (!TextUtils.isEmpty(item.dollImage)) {
            ImageUtil.loadImg(((ImageView) helper.getView(R.id.a22)), item.dollImage);
        } else {
            ImageUtil.loadImg(((ImageView) helper.getView(R.id.a22)), R.drawable.app_launcher);
        }
        helper.setText(R.id.b2_, formatter.format(new Date(item.catchTime * 1000L)));
        if (item.finished == 0) {
            helper.setText(R.id.bcj, R.string.ts);
        } else {
            helper.setText(R.id.bcj, UserDollsEntity.getStatusString(item.status));
        }
    }
}
