/*
 * Shows a bottom-sheet dialog that lists shopping-cart goods. Each row shows the picture, name,
 * spec and quantity, and may also show a price, a coupon or gold-bean limit tag, a blind-box count
 * and pre-sale text. newInstance stores the inputs in the arguments Bundle through the setters,
 * and onCreate copies them into fields. onViewCreated then uses those fields to pick the header
 * text and to fill a RecyclerView through a BaseQuickAdapter. The setters only write the Bundle,
 * so values set after onCreate do not reach the current instance.
 */
package com.talrera.module.checkIn;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.net.MyShoppingCoartInf;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.RMBTextView;
import com.talrera.view.dialog.FixBottomSheetDialogFragment;
import com.talrera.view.dialog.FixHeightBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单商品
 */
public class ConfirmOrderMoreDialog extends FixBottomSheetDialogFragment {

    /**
     * The setters keep a copy of the goods list, the discount flag, src and waitPay in the
     * arguments Bundle, and onCreate reads them back, so a re-created dialog shows the same goods
     * and title. src and waitPay stay 0 unless their setters are called before the dialog is shown.
     */
    public static ConfirmOrderMoreDialog newInstance(List arrayList, boolean discount) {
        Bundle args = new Bundle();
        ConfirmOrderMoreDialog fragment = new ConfirmOrderMoreDialog();
        // Arguments must be attached before the setters run, because each setter writes into
        // getArguments() and would otherwise hit a null Bundle.
        fragment.setArguments(args);
        // The list is copied into a new ArrayList, so later changes to the caller's list do not
        // appear here. A null list fails in that copy.
        fragment.setArrayList(arrayList);
        fragment.setDiscount(discount);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.g7);
        // Missing keys fall back to null, false and 0.
        arrayList = (List) getArguments().getSerializable("arrayList");
        discount = getArguments().getBoolean("discount");
        src = getArguments().getInt("src");
        waitPay = getArguments().getInt("waitPay");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new FixHeightBottomSheetDialog(getContext(), R.style.g7);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ui);
        return dialog;
    }

    private List arrayList;
    private boolean discount;
    private int src;

    private int waitPay;

    // The views ConfirmOrderMoreDialog_ViewBinding fills; onViewCreated finds the views it uses
    // itself and does not bind these.
    RecyclerView recyler;
    ImageView title;
    TextView following;
    ImageView jiantou;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.aj8);
        ImageView title = view.findViewById(R.id.title);
        TextView textView = view.findViewById(R.id.us);
        ImageView close = view.findViewById(R.id.a7g);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With discount true and setSrc(1), the header shows 订单商品 (order goods). With discount
        // true and src left at 0, it shows 满减商品 (spend-and-save goods). With discount false, it
        // shows 以下商品限制参与优惠 (the following goods are barred from promotions), whatever src is.
        if (discount) {
            if (src == 1) {
                textView.setText("订单商品");
            } else {
                textView.setText("满减商品");
            }
        } else {
            textView.setText("以下商品限制参与优惠");
        }

        BaseQuickAdapter adapter = new BaseQuickAdapter<MyShoppingCoartInf.Data.ShoppingCartGoods, BaseViewHolder>(R.layout.ew, arrayList) {
            @Override
            protected void convert(BaseViewHolder helper, MyShoppingCoartInf.Data.ShoppingCartGoods item) {

                ImageUtil.loadImg((ImageView) helper.getView(R.id.ah4), item.goodsPic);

                helper.setText(R.id.af4, item.goodsName)
                        .setText(R.id.agf, item.format)
                        .setText(R.id.afk, "x" + item.shoppingGoodsNum);

                if (!TextUtils.isEmpty(item.price)) {
                    // Here setGone's flag means show: true makes the price visible and false
                    // collapses it. A null or empty price hides it.
                    helper.setGone(R.id.adx, true);
                    ((RMBTextView) helper.getView(R.id.adx)).setCustomizeText("¥" + item.price);
                } else {
                    helper.setGone(R.id.adx, false);
                }

                /*
                 * isAbleUseBeans是否可用金币 0不可用 1可用
                 * isDiscount是否可用优惠券 0不可用 1可用
                 */
                if (item.isDiscount == 0 && item.isAbleUseBeans == 0) {
                    helper.setGone(R.id.az0, true);
                    helper.setText(R.id.az0, "金豆、券不可用");
                } else if (item.isDiscount == 0) {
                    helper.setGone(R.id.az0, true);
                    helper.setText(R.id.az0, "券不可用");
                } else if (item.isAbleUseBeans == 0) {
                    helper.setGone(R.id.az0, true);
                    helper.setText(R.id.az0, "金豆不可用");
                } else {
                    helper.setGone(R.id.az0, false);
                }

                // With waitPay left at its default of 0, a row with prize_num 2 shows 2个盲盒 (2
                // blind boxes). waitPay 3 or a count of 0 hides it, and setVisible keeps the
                // hidden view's space.
                if (waitPay != 3 && item.getPrize_num() > 0) {
                    helper.setVisible(R.id.ba1, true);
                    helper.setText(R.id.ba1, String.format("%d个盲盒", item.getPrize_num()));
                } else {
                    helper.setVisible(R.id.ba1, false);
                }

                // Both a pre-sale flag of 1 and a non-empty description are needed; the %s format
                // passes the description through unchanged.
                if (item.getIsPreSale() == 1 && !TextUtils.isEmpty(item.getPreSaleDesc())) {
                    helper.setVisible(R.id.b_p, true);
                    helper.setText(R.id.b_p, String.format("%s", item.getPreSaleDesc()));
                } else {
                    helper.setVisible(R.id.b_p, false);
                }
            }
        };

        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        View view = inflater.inflate(R.layout.f1, container, false);
        return view;
    }

    public void setArrayList(List arrayList) {
        getArguments().putSerializable("arrayList", new ArrayList<>(arrayList));
    }

    public void setDiscount(boolean discount) {
        getArguments().putBoolean("discount", discount);
    }

    public void setSrc(int src) {
        getArguments().putInt("src", src);
    }

    public void setWaitPay(int waitPay) {
        getArguments().putInt("waitPay", waitPay);
    }
}
