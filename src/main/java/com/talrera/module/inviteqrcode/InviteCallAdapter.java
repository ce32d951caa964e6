/*
 * Binds invite list entries: each row loads its avatar and shows a recall control only in the
 * first two positions when the entry's isRecall is 1. Clicks on the avatar and the recall control
 * go to the adapter's child-click listener.
 */
package com.talrera.module.inviteqrcode;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.InviteFriendInfoBean;
import com.talrera.util.image.ImageUtil;

import java.util.List;

/**
 * @Description: 邀请人adapater
 */
public class InviteCallAdapter extends BaseQuickAdapter<InviteFriendInfoBean.Data.InviteFriendInfoList, BaseViewHolder> {

    private Context context;

    public InviteCallAdapter(Context context, int layoutResId, @Nullable List<InviteFriendInfoBean.Data.InviteFriendInfoList> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteFriendInfoBean.Data.InviteFriendInfoList item) {
        ImageUtil.loadImg((ImageView) helper.getView(R.id.a07), item.getAvatar());

        // Hides the control everywhere except position 0; an entry at position 2 with isRecall 1
        // stays hidden, as does a row at position -1.
        if (helper.getAdapterPosition()==0 &&item.getIsRecall()==1){
            helper.setVisible(R.id.jf,true);
        }else {
            helper.setVisible(R.id.jf,false);
        }

        // Position 1 overrides the hide above, so it follows its own isRecall value.
        if (getData().size()>1 && helper.getAdapterPosition()==1){
            if (item.getIsRecall()==1){
                helper.setVisible(R.id.jf,true);
            }else {
                helper.setVisible(R.id.jf,false);
            }
        }
        helper.addOnClickListener(R.id.jf).addOnClickListener(R.id.a07);
    }
}
