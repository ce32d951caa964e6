/*
 * Lets the user pick one shipping option from expressList and exposes the picked entry's values
 * through getters. selectItem marks one entry selected, clears the rest and copies its pay type,
 * id, return bet, price, doll amount and coupon flag into fields. It sets expressType to 20 when
 * the postname is "SF" in any case and to 10 otherwise. onViewCreated applies the starting index
 * before binding rows, and each row tap selects again and redraws the list. The confirm button
 * calls the listener from setConfirmListener before dismissing, so that listener can read the
 * current selection through the getters.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.talrera.module.myinfo.userdolls.ExpressEntity;
import com.talrera.view.RMBTextView;

import java.util.List;

public class ExpressDialog extends ExposedDialogFragment {

    @BindView(R.id.ann)
    RecyclerView rvExpress;

    private RecyclerAdapter<ExpressEntity> adapter;
    Unbinder unbinder;

    /**
     * Holds the value given to newInstance until selectItem replaces it with 20 or 10 for the
     * selected entry.
     */
    private int expressType;
    private int productId;//快递id
    private int payType;
    /**
     * Position of the selected entry, defaulting to 0 and overridden by newInstance.
     */
    private int index = 0;//默认选中第一个
    private String returnBet;
    private int dollAmount;
    private View.OnClickListener confirmListener;
    private boolean coupon;

    private boolean freeShipping; // 为真时选中的非顺丰快递显示免运费

    private List<ExpressEntity> expressList;
    private String expressPrice;

    /**
     * selectPosition must be a valid index into expressList or get throws
     * IndexOutOfBoundsException; with a null list only index changes. Example: postname "sf" at
     * position 1 sets expressType 20, flags only entry 1 as selected, and copies entry 1's fields.
     */
    private void selectItem(int selectPosition) {
        index = selectPosition;
        if (expressList != null) {
            if ("SF".equalsIgnoreCase(expressList.get(selectPosition).getPostname())) {
                expressType = 20;
            } else {
                expressType = 10;
            }

            for (int i = 0; i < expressList.size(); i++) {
                if (i == selectPosition) {
                    payType = expressList.get(i).getPay_type();
                    productId = expressList.get(i).getId();
                    returnBet = expressList.get(i).getReturn_bet();
                    expressPrice = expressList.get(i).getPrice();
                    dollAmount = expressList.get(i).getDollAmount();
                    coupon = expressList.get(i).isCoupon();
                    expressList.get(i).setSelect(true);
                } else {
                    expressList.get(i).setSelect(false);
                }
            }
        }
    }

    public ExpressDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.g6);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ep, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is always set in onCreateView, so it is non-null whenever a view was created.
        unbinder.unbind();
    }

    /**
     * The listener runs before dismiss, while the selection fields still hold the chosen entry.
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
        setCanceledOnTouchOutside(true);
        // Selection runs before the adapter exists so that the select flags are already correct on
        // the first bind.
        selectItem(index);
        adapter = new RecyclerAdapter<ExpressEntity>(getContext(), R.layout.qn) {

            // The field copies here repeat what selectItem does for the entry at the holder's
            // layout position; notifyDataSetChanged then rebinds every row so the highlight moves.
            private void handleSelect(ExpressEntity item, BaseViewHolder holder, View v) {
                payType = item.getPay_type();
                productId = item.getId();
                returnBet = item.getReturn_bet();
                expressPrice = item.getPrice();
                dollAmount = item.getDollAmount();
                selectItem(holder.getLayoutPosition());
                adapter.notifyDataSetChanged();
                coupon = item.isCoupon();

            }

            @Override
            protected void convert(BaseViewHolder holder, ExpressEntity item) {
                holder.setText(R.id.b3t, item.getSendname());

                RMBTextView tvPrice = (RMBTextView) holder.getView(R.id.b8r);

                TextView tvHint = (TextView) holder.getView(R.id.bfd);

                // Coupon entries show free shipping in colour R.color.b5; others show the price
                // through string R.string.p4 in colour R.color.i2.
                if (item.isCoupon()) {
                    tvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.b5));
                    tvPrice.setText("免运费");
                } else {
                    tvPrice.setCustomizeText(getString(R.string.p4, item.getPrice()));
                    tvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.i2));
                }
                if (item.isSelect()) {
                    holder.getView(R.id.i8).setActivated(true);

                    // Only the selected row is overridden, so with freeShipping true, choosing a
                    // non-SF row changes its price to "免运费" while the other rows keep their
                    // prices.
                    if (freeShipping && !TextUtils.equals("SF", item.getPostname())) {
                        tvPrice.setText("免运费");
                        tvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.b5));
                    }
                } else {
                    holder.getView(R.id.i8).setActivated(false);
                }

                // SF rows show the send name in brackets, non-coupon rows show the doll-amount
                // threshold, and coupon rows show no hint.
                if (TextUtils.equals("SF", item.getPostname())) {
                    tvHint.setText(String.format("(%s)", item.getSendname()));
                } else if (!item.isCoupon()) {
                    tvHint.setText(String.format("(%d件及以上包邮，普通快递)", item.getDollAmount()));
                } else {
                    tvHint.setText("");
                }

                // The listener is replaced on every bind so it captures the item and holder
                // currently shown in that row.
                holder.setOnItemClickListener(v -> handleSelect(item, holder, v));
            }
        };

        rvExpress.setLayoutManager(new LinearLayoutManager(getContext()));
        rvExpress.setItemAnimator(new DefaultItemAnimator());
        rvExpress.setAdapter(adapter);
        adapter.onLoadSuccess(expressList, false);
    }

    /**
     * List, type, index and free-shipping flag are stored on the instance only; the arguments
     * bundle stays empty.
     */
    public static ExpressDialog newInstance(List<ExpressEntity> expressList, int expressType, int index, boolean freeShipping) {
        Bundle args = new Bundle();
        ExpressDialog fragment = new ExpressDialog();
        fragment.setArguments(args);
        fragment.expressList = expressList;
        fragment.expressType = expressType;
        fragment.index = index;
        fragment.freeShipping = freeShipping;
        return fragment;
    }

    /**
     * These getters hold the selected entry's values once selectItem has run; before the view is
     * created they keep their defaults, except expressType and index set by newInstance.
     */
    public int getDollAmount() {
        return dollAmount;
    }

    public String getExpressPrice() {
        return expressPrice;
    }


    public int getExpressType() {
        return expressType;
    }

    public int getIndex() {
        return index;
    }

    public int getPay_type() {
        return payType;
    }

    public int getProductId() {
        return productId;
    }

    public String getReturn_bet() {
        return returnBet;
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public ExpressDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public boolean isCoupon() {
        return coupon;
    }
}
