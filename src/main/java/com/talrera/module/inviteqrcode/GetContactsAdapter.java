/*
 * Binds each ContactsInfoBean to a contact row: the name and phone pass through app helpers, the
 * lebi value fills a string resource, and the action button's text, colour and background follow
 * the item's state. Taps on that button reach whoever registers a child-click listener on the
 * adapter.
 */
package com.talrera.module.inviteqrcode;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.ContactsInfoBean;
import com.talrera.module.app.App;
import com.talrera.util.APPUtils;
import com.talrera.util.PhoneUtil;

import java.util.List;

public class GetContactsAdapter extends BaseQuickAdapter<ContactsInfoBean, BaseViewHolder> {

    private Context context;

    public GetContactsAdapter(Context context, int layoutResId, @Nullable List<ContactsInfoBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsInfoBean item) {
        helper.setText(R.id.b8_, APPUtils.substringText(item.name, 4));
        helper.setText(R.id.b_i, APPUtils.dealPhoneNumber(PhoneUtil.handlePhone(item.phone)));
        helper.setText(R.id.b6q, App.mContext.getString(R.string.vn, item.lebi));
        // 0 shows "invite to join", 1 "already sent" and 2 "registered", with 1 and 2 sharing
        // colour and background; any other state sets nothing, so a recycled row keeps its
        // previous button look.
        switch (item.state) {
            case 0:
                helper.setText(R.id.bds, "邀请加入");
                helper.setTextColor(R.id.bds, context.getResources().getColor(R.color.jr));
                helper.setBackgroundRes(R.id.bds, R.drawable.yf);
                break;
            case 1:
                helper.setText(R.id.bds, "已发起");
                helper.setTextColor(R.id.bds, context.getResources().getColor(R.color.di));
                helper.setBackgroundRes(R.id.bds, R.drawable.yh);
                break;
            case 2:
                helper.setText(R.id.bds, "已注册");
                helper.setTextColor(R.id.bds, context.getResources().getColor(R.color.di));
                helper.setBackgroundRes(R.id.bds, R.drawable.yh);
        }
        // Registered on every bind after the switch, so the button is clickable in every state,
        // registered included.
        helper.addOnClickListener(R.id.bds);
    }
}
