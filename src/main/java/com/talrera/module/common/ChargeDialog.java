/*
 * Shows coupons in a dialog, lets the user pick one or none, and reports the choice through a
 * confirm listener. onCreate reads the list and starting position from the arguments and flags the
 * starting coupon. onViewCreated builds the adapter, whose row taps keep index, selectedCoupon and
 * the amount label in step. The confirm view runs the listener and then dismisses, so the caller
 * reads getIndex and getTagInfo from inside that listener. Destroying the view clears every
 * coupon's selected flag.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.leyi.manghe.R;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.view.RMBTextView;

import java.util.ArrayList;
import java.util.List;

public class ChargeDialog extends ExposedDialogFragment {
    private List<CouponEntity.CouponsInfo> coupons;
    Unbinder unbinder;
    @BindView(R.id.ann)
    RecyclerView rvExpress;
    @BindView(R.id.bd8)
    TextView tvShowAmount;
    private RecyclerAdapter<CouponEntity.CouponsInfo> adapter;
    /**
     * Adapter position of the chosen coupon, or -2. Row taps compare it with the tapped row's
     * position.
     */
    private int index = 0;
    private int initialIndex = 0;
    private View.OnClickListener confirmListener;
    /**
     * After a row tap this is either null with index -2, or the tapped coupon with index at its
     * position.
     */
    private CouponEntity.CouponsInfo selectedCoupon;

    /**
     * A copy of the coupon list and index go into the arguments Bundle, so a re-created dialog
     * lists them again. The copy holds the caller's items, so selection flags are written onto
     * them. index must be a valid position or -2.
     */
    public static ChargeDialog newInstance(List<CouponEntity.CouponsInfo> coupons, int index, int initialIndex) {

        Bundle args = new Bundle();
        args.putSerializable("coupons", new ArrayList<>(coupons));
        args.putInt("index", index);

        ChargeDialog fragment = new ChargeDialog();
        fragment.setArguments(args);
        fragment.initialIndex = initialIndex;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.g6);
        coupons = (List<CouponEntity.CouponsInfo>) getArguments().getSerializable("coupons");
        index = getArguments().getInt("index");

        // -2 means no coupon is selected
        if(index != -2){
            // Only the coupon at index is flagged and recorded, and the loop returns at that
            // match. With index -2, or an index past the end, nothing is flagged and
            // selectedCoupon stays null.
            for(int i = 0; i < coupons.size(); i++){
                if(i == index){
                    coupons.get(i).setSelected(true);
                    selectedCoupon = coupons.get(i);
                    return;
                }
            }
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.eo, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Bindings are released first, then every coupon's flag is reset, so items shared with the
        // caller do not carry this dialog's selection into a later dialog.
        unbinder.unbind();
        for (CouponEntity.CouponsInfo express : coupons) {
            express.setSelected(false);
        }
    }

    /**
     * ChargeDialog_ViewBinding binds this to the confirm view. The listener, if set, gets the
     * clicked view before dismiss, so it can read getIndex and getTagInfo.
     */
    @OnClick(R.id.ex)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ex:

                if (confirmListener != null) {
                    confirmListener.onClick(view);
                }

                dismiss();

                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tapping outside or pressing back closes the dialog without calling confirmListener,
        // because only the confirm view's handler calls it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        adapter = new RecyclerAdapter<CouponEntity.CouponsInfo>(getContext(), R.layout.qh) {

            @Override
            protected void convert(BaseViewHolder holder, CouponEntity.CouponsInfo coupon) {
                // Three views take the coupon's selected flag on every bind, so
                // notifyDataSetChanged after a tap repaints all rows from the flags.
                holder.getView(R.id.a3f).setSelected(coupon.isSelected());
                holder.getView(R.id.a5d).setSelected(coupon.isSelected());
                holder.getView(R.id.i5).setSelected(coupon.isSelected());

                // The "only usable with" line appears only when the coupon names a goods item;
                // goodsId 0 or an empty goods name hides it.
                if(coupon.getGoodsId() == 0 || TextUtils.isEmpty(coupon.getGoodsName())){
                    holder.setVisible(R.id.b2n, false);

                }else {
                    holder.setVisible(R.id.b2n, true);
                    holder.setText(R.id.b2n, String.format("仅限%s使用", coupon.getGoodsName()));
                }
                holder.setText(R.id.beo, TextUtils.isEmpty(coupon.v360CouponName) ? APPUtils.getCouponName(coupon.getType()): coupon.v360CouponName);
                RMBTextView tvAmount = (RMBTextView) holder.getView(R.id.axz);
                tvAmount.setCustomizeText("¥" + APPUtils.subZeroAndDot(coupon.getExtra()));



                // The threshold text from string sx takes condition and extra. When condition
                // parses to zero, for example "0.00", the no-threshold text replaces it.
                // Double.parseDouble throws NumberFormatException on a non-numeric condition.
                holder.setText(R.id.b0h, mContext.getString(R.string.sx, APPUtils.subZeroAndDot(coupon.getCondition()), APPUtils.subZeroAndDot(coupon.getExtra())));
                if (Double.parseDouble(coupon.getCondition()) == 0)
                    holder.setText(R.id.b0h, "全金额抵用 无门槛");
                holder.setText(R.id.b2_, FormatUtils.transformToDate_ymd_ymd(coupon.getStartTime(), coupon.getEndTime()));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // tapping the selected coupon again deselects it
                        if(index == holder.getAdapterPosition()){
                            selectedCoupon = null;
                            coupon.setSelected(false);
                            index = -2;
                        }else {
                            adapter.setSelectItem(coupon);
                            index = holder.getAdapterPosition();
                            selectedCoupon = coupon;
                        }

                        if(index == -2){
                            tvShowAmount.setText("不使用");
                        }else {
                            // selectedCoupon is non-null here, because the else branch above has
                            // just set it.
                            tvShowAmount.setText(Html.fromHtml(getString(R.string.pg, APPUtils.subZeroAndDot(selectedCoupon.getExtra()))));
                        }



                        notifyDataSetChanged();
                    }
                });


            }
        };
        rvExpress.setLayoutManager(new LinearLayoutManager(getContext()));
        rvExpress.setItemAnimator(new DefaultItemAnimator());
        rvExpress.setAdapter(adapter);

        adapter.onLoadSuccess(coupons, false);
        adapter.setMultiChoiceMode(false);

        // The label is set here for the starting state; after this only row taps change it.
        if(index == -2){
            tvShowAmount.setText("不使用");
        }else {
            tvShowAmount.setText(Html.fromHtml(getString(R.string.pg, APPUtils.subZeroAndDot(coupons.get(index).getExtra()))));


            adapter.setSelectItem(index);
        }
        rvExpress.smoothScrollToPosition(index);
    }

    public int getIndex() {
        return index;
    }

    /**
     * Null when no coupon is chosen.
     */
    public CouponEntity.CouponsInfo getTagInfo() {

        return selectedCoupon;

    }

    public ChargeDialog setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
        return this;
    }
}
