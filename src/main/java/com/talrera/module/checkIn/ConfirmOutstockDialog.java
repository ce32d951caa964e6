/*
 * Shows a dialog listing goods passed to newInstance, one row per item with picture and name, plus
 * a single button that dismisses it. ButterKnife.bind in onCreateView fills the annotated fields.
 * onViewCreated then wires the button and builds the list, so it relies on that binding having run
 * first. onCreate restores the list from the arguments Bundle and passes false to
 * setCanceledOnTouchOutside.
 */
package com.talrera.module.checkIn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean;
import com.talrera.util.image.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOutstockDialog extends ExposedDialogFragment {

    /**
     * A copy of the list is kept in the arguments bundle, and onCreate reads it back, so a
     * re-created dialog lists the same goods.
     */
    public static ConfirmOutstockDialog newInstance(List<WeiXinPayInfoBean.Data.ShoppingLapseCartVos> shoppingLapseCartVos) {
        Bundle args = new Bundle();
        ConfirmOutstockDialog fragment = new ConfirmOutstockDialog();
        // A null list is stored as null rather than copied, since new ArrayList<>(null) would
        // throw. Any other list is copied, so later changes by the caller do not reach the dialog.
        args.putSerializable("outstockGoods", shoppingLapseCartVos == null ? null : new ArrayList<>(shoppingLapseCartVos));
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.ars)
    TextView sorry;
    @BindView(R.id.aj6)
    RecyclerView recyclerview;
    @BindView(R.id.dx)
    TextView backToModification;
    @BindView(R.id.i2)
    CardView cardview;
    List<WeiXinPayInfoBean.Data.ShoppingLapseCartVos> outstockGoods;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.g4);
        // Unchecked cast: the Bundle only records a Serializable. A list with another element type
        // would surface as a ClassCastException in convert, not here.
        outstockGoods = (List<WeiXinPayInfoBean.Data.ShoppingLapseCartVos>) getArguments().getSerializable("outstockGoods");
        setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f2, container, false);
        // Must run before onViewCreated, which uses backToModification and recyclerview straight
        // away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backToModification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initData();
    }

    private void initData() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives outstockGoods as read in onCreate, so the rows follow the list
        // stored in the Bundle.
        recyclerview.setAdapter(new BaseQuickAdapter<WeiXinPayInfoBean.Data.ShoppingLapseCartVos, BaseViewHolder>(R.layout.f3, outstockGoods) {

            @Override
            protected void convert(BaseViewHolder helper, WeiXinPayInfoBean.Data.ShoppingLapseCartVos item) {
                ImageUtil.loadImg((ImageView) helper.getView(R.id.image), item.goodsPic);
                helper.setText(R.id.info, item.goodsName);
            }
        });
    }

}
