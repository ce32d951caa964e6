/*
 * Fills a list of invited friends and lets the user trigger a recall request for eligible ones.
 * Each row shows nickname and round avatar, then styles one status text by the friend's summon
 * status: 2 and 0 show plain text, 1 shows underlined clickable text. Tapping a status-1 row calls
 * summonFriend, which sends a network request; on a 200 response it sets the friend's status to 2,
 * rebinds that row and posts an event on the default EventBus.
 */
package com.talrera.module.inviteqrcode;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.CallBackFriendInfoBean;
import com.talrera.module.app.App;
import com.talrera.net.DollService;
import com.talrera.util.FormatUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows are InvitedGuysBean.FriendsBean items bound into BaseViewHolder.
 */
public class invitedAdapter extends BaseQuickAdapter<InvitedGuysBean.FriendsBean,
    BaseViewHolder> {

    /**
     * Stored from the constructor but not read by the shown code.
     */
    private InvitedFragment fragment;

    public invitedAdapter(int layoutResId, @Nullable List<InvitedGuysBean.FriendsBean> data,InvitedFragment fragment) {
        super(layoutResId, data);
        this.fragment=fragment;
    }

    /**
     * Called for every row bind, including when a recycled holder gets a different friend, so each
     * branch must reset every property another branch sets.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final InvitedGuysBean.FriendsBean friend) {
        helper.setText(R.id.a47, friend.getNick());
        ImageUtil.loadRoundImg((ImageView) helper.getView(R.id.a07), friend.getAvatar());
        // Clears any listener a recycled holder kept from an earlier status-1 row, so only the
        // status-1 branch leaves the text clickable.
        helper.getView(R.id.a48).setOnClickListener(null);
        // Status values outside 0, 1 and 2 match no branch, so the text and styling stay as set
        // earlier or as left by recycling.
        if (friend.getSummonStatus() == 2){
            helper.setText(R.id.a48,"\u5f85\u5230\u5e10");
            helper.setTextColor(R.id.a48, ContextCompat.getColor(mContext,R.color.h8));
            ((TextView) helper.getView(R.id.a48)).getPaint().setFlags(0);
            ((TextView) helper.getView(R.id.a48)).getPaint().setAntiAlias(true);
            helper.setVisible(R.id.a2e, false);
        }else if (friend.getSummonStatus() == 1){
            // Underlined, clickable state; the extra view a2e is shown only here.
            helper.setText(R.id.a48,"\u53ec\u56de\u9886\u53d6");
            helper.setTextColor(R.id.a48, ContextCompat.getColor(mContext,R.color.h8));
            ((TextView) helper.getView(R.id.a48)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            ((TextView) helper.getView(R.id.a48)).getPaint().setAntiAlias(true);
            ((TextView) helper.getView(R.id.a48)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A username of "0" makes the tap do nothing.
                    if (friend.getUsername().equals("0")){
                        return;
                    }else{
                        summonFriend(friend,helper.getAdapterPosition());
                    }
                }
            });
            helper.setVisible(R.id.a2e, true);
        }else if (friend.getSummonStatus() == 0){
            // Register time is treated as seconds; casting to long before multiplying keeps the
            // millisecond product from overflowing int, e.g. 3,000,000 s gives 3,000,000,000 ms,
            // above the int maximum.
            helper.setText(R.id.a48, FormatUtils.transformToDateY_M_D_H_M_S((long)friend.getRegisterTime()*1000));
            helper.setTextColor(R.id.a48,ContextCompat.getColor(mContext,R.color.dn));
            ((TextView) helper.getView(R.id.a48)).getPaint().setFlags(0);
            ((TextView) helper.getView(R.id.a48)).getPaint().setAntiAlias(true);
            helper.setVisible(R.id.a2e, false);
        }

    }

    /**
     * adapterPosition is the position captured when the tap occurred, and is the row refreshed
     * after success.
     */
    private void summonFriend(final InvitedGuysBean.FriendsBean friend, final int adapterPosition) {

        DollService model = App.gamehallRetrofit.create(DollService.class);
        Call<CallBackFriendInfoBean> call = model.reqCallFriendsBack(App.myAccount.data.sid, friend.getUsername());
            call.enqueue(new Callback<CallBackFriendInfoBean>() {
                @Override
                public void onResponse(Call<CallBackFriendInfoBean> call, Response<CallBackFriendInfoBean> response) {
                    // A null response or body gets the generic message from string resource sg.
                    if (response != null && response.body() != null) {
                        if (response.body().getCode() == 200) {
                            ToastUtil.showToast(App.mContext,"\u53d1\u9001\u53ec\u56de");
                            // Updating the bean then calling notifyItemChanged makes convert
                            // redraw the row through the status-2 branch, removing the click
                            // listener.
                            friend.setSummonStatus(2);
                            notifyItemChanged(adapterPosition);
                            // Posts the integer 2025 for subscribers elsewhere; its meaning is not
                            // defined here.
                            EventBus.getDefault().post(2025);
                        } else {
                            // Non-200 codes show the server's message verbatim.
                            ToastUtil.showToast(App.mContext, response.body().getMsg());
                        }
                    } else {
                        ToastUtil.showToast(App.mContext, mContext.getResources().getString(R.string.sg));
                    }
                }

                @Override
                public void onFailure(Call<CallBackFriendInfoBean> call, Throwable t) {
                    // Network failures show the same generic message as an empty response.
                    ToastUtil.showToast(App.mContext, mContext.getResources().getString(R.string.sg));
                }
            });
    }
}
