/*
 * Renders one saved delivery address per row: recipient name, phone, full address text, a default
 * marker and an optional logistics note. It also registers three child views whose clicks go to
 * the listener that the hosting screen sets.
 */
package com.talrera.module.dolls.dollsorder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.util.ToastUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderAddrAdapter extends BaseQuickAdapter<AddressEntity.DataBean.AddrsBean, BaseViewHolder> {

    public OrderAddrAdapter(@LayoutRes int layoutResId, @Nullable List<AddressEntity.DataBean.AddrsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressEntity.DataBean.AddrsBean item) {
        String toname = item.getToname();
        String phone = item.getPhone();
        String addr = item.getAddr();
        int isDefault = item.getIs_default();

        // A null or empty name or phone clears the view's text; TextView shows null as "".
        holder.setText(R.id.bao, toname);

        holder.setText(R.id.b_k, phone);


        // The region prefix is added only when the stored address does not already contain it. For
        // example, province A, city B, area C, town D and addr "5 Road" display as "ABCD5 Road",
        // while "ABCD5 Road" is shown as it is. An empty address leaves this text untouched.
        if (!TextUtils.isEmpty(addr)) {
            if (addr.contains(item.getProvince() + item.getCity() + item.getArea() + item.getTown())) {
                holder.setText(R.id.bar, addr);
            } else {
                holder.setText(R.id.bar, item.getProvince() + item.getCity() + item.getArea() + item.getTown() + addr);
            }
        }

        // Clicks on these three ids reach OnItemChildClickListener together with the row position.
        holder.addOnClickListener(R.id.alt);
        holder.addOnClickListener(R.id.b3d);
        holder.addOnClickListener(R.id.b2h);

        View view = holder.getView(R.id.i6);
        // Only is_default equal to 1 shows the marker; any other value hides it and frees its
        // space.
        if (isDefault == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }



        // In this BaseViewHolder the second setGone argument means visible, so the note appears
        // only when logisticsLimit has text.
        if (!TextUtils.isEmpty(item.logisticsLimit)) {
            holder.setGone(R.id.b7e, true);
            holder.setText(R.id.b7e, item.logisticsLimit);
        } else {
            holder.setGone(R.id.b7e, false);
        }

    }


    /**
     * Sends the current user's id with addressId and toasts the server's msg. A response without a
     * body shows nothing, and a failed call toasts a network-error text.
     */
    private void requestSetDefenderAddress(String addressId) {

        IEditAddrModel iEditAddrModel = App.retrofit.create(IEditAddrModel.class);

        Call<BaseEntity> setDeafultAddrObj = iEditAddrModel.requestSetDefaultAddr(App.myAccount.data.user_id, addressId);
        setDeafultAddrObj.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (response.body() != null) {
                    BaseEntity set_entity = response.body();
                    ToastUtil.showToast(mContext, set_entity.msg);
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                ToastUtil.showToast(mContext, "无法连接，请检查网络");
            }
        });
    }


    private int mLastChecked;

    public void setChecked(int lastChecked) {
        mLastChecked = lastChecked;
    }
}
