/*
 * Confirmation screen shown after a payment: `start` packs the order details into the intent, and
 * `initData` reads them back, fills the labels and wires the buttons. The optional `MallParameter`
 * changes the status line, the order screen opened by "check order", and whether the reward
 * request uses type 2 or 0. `setupRewardList` runs last: it builds a horizontal reward list,
 * requests rewards for the order, and either shows them (as a three-column grid when exactly three
 * come back) or hides the reward area.
 */
package com.talrera.module.checkIn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.MallParameter;
import com.talrera.bean.PaySuccessRewardEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.dolls.dollsorder.CheckDollsActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.net.NetCallback;
import com.talrera.net.ServerApi;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.RMBTextView;

import java.util.ArrayList;
import java.util.List;

public class PaymentSuccessfulActivity extends BaseActivity {
    @BindView(R.id.ed)
    TextView bg;
    @BindView(R.id.r_)
    ImageView dingdanPicZhifuchenggong;
    @BindView(R.id.ec)
    TextView beingprepared;
    @BindView(R.id.aiv)
    TextView recipient;
    @BindView(R.id.af4)
    TextView name;
    @BindView(R.id.ah1)
    TextView phone;
    @BindView(R.id.aqx)
    TextView shippingaddress;
    @BindView(R.id.aqy)
    TextView shippingaddressVal;
    @BindView(R.id.ags)
    TextView paymentmethod;
    @BindView(R.id.agt)
    TextView paymentmethodVal;
    @BindView(R.id.c9)
    TextView actuallypaid;
    @BindView(R.id.c_)
    RMBTextView actuallypaidVal;
    @BindView(R.id.iz)
    TextView checkorder;
    @BindView(R.id.dw)
    TextView backHome;
    @BindView(R.id.i1)
    CardView cardView;
    @BindView(R.id.a0f)
    ImageView ivBack;
    @BindView(R.id.azl)
    TextView tvBoxTitle;
    @BindView(R.id.bhx)
    View vBg1;
    @BindView(R.id.avi)
    TextView tips;
    @BindView(R.id.avj)
    TextView tips1;
    @BindView(R.id.aos)
    RecyclerView rv_reward;
    @BindView(R.id.ab8)
    View ll_reward;

    /**
     * All are filled from intent extras in `initData`. `goodsTypeCode` is kept as text but parsed
     * as an int when "check order" is tapped.
     */
    private String recipientName, recipientPhone, shippingAddress, paymentMethod, paidAmount, submitId, goodsType, goodsTypeCode;
    MallParameter mallParameter;
    /**
     * Copied from `mallParameter` in `initData` and stays false when that extra is absent. It
     * picks the award type sent to the server.
     */
    private boolean endBox;

    /**
     * Raw-typed. The reward list it holds comes from `setNewData` in the network callback.
     */
    BaseQuickAdapter rewardAdapter;

    private void setupRewardList() {
        rv_reward.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rewardAdapter = new BaseQuickAdapter<PaySuccessRewardEntity, BaseViewHolder>(R.layout.ny, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder holder, PaySuccessRewardEntity item) {

                // Every row gets a 12dp right margin unless the list has exactly three items. In
                // that case the callback switches to a three-column grid, where margins are not
                // used for spacing.
                if (rewardAdapter.getData().size()!=3) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                    marginLayoutParams.rightMargin = App.dip2px(12f);
                    holder.itemView.setLayoutParams(marginLayoutParams);
                }

                TextView tvNum = holder.getView(R.id.bgh);
                ImageView iv = holder.getView(R.id.a4f);

                ImageUtil.loadImg(iv, item.getIcon());
                // The "+num" part is passed separately along with a color and a size, apart from
                // the full "+num desc" text.
                FormatUtils.formatTextViewStyle(tvNum, String.format("+%s %s", item.getNum(), item.getDesc()), "#0E0F12", 14f, new String[]{"+" + item.getNum()});
            }
        };
        rv_reward.setAdapter(rewardAdapter);
        rewardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Each reward row opens its own URL through `dealUrl`.
                PaySuccessRewardEntity item = (PaySuccessRewardEntity) adapter.getData().get(position);
                APPUtils.dealUrl(PaymentSuccessfulActivity.this, item.getUrl());
            }
        });

        // The progress indicator is dismissed at the top of the callback, so every outcome,
        // including a null body, clears it.
        showLoadingProgress();
        ServerApi api = App.bbmRetrofit.create(ServerApi.class);
        // Award type is 2 when `endBox`, otherwise 0, and is sent together with the order's
        // `submitId`.
        api.getAwardInfo(endBox ? 2 : 0, submitId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<List<PaySuccessRewardEntity>>>() {
            @Override
            public void onResult(@Nullable BaseEntity<List<PaySuccessRewardEntity>> data, int code) {
                dismissLoadingProgress();
                if (data != null) {
                    // Success for this API is code 1. A null or empty list hides the whole reward
                    // area.
                    if (data.code == 1) {
                        if (data.data != null && data.data.size() > 0) {
                            // Three rewards get a grid with three spans so they share the row
                            // width. Any other count keeps the horizontal layout set above.
                            if (data.data.size() == 3) {
                                rv_reward.setLayoutManager(new GridLayoutManager(PaymentSuccessfulActivity.this, data.data.size()));
                            }
                            rewardAdapter.setNewData(data.data);
                            ll_reward.setVisibility(View.VISIBLE);
                        } else {
                            ll_reward.setVisibility(View.GONE);
                        }
                    } else if (data.code != 302) {
                        ToastUtil.showToast(PaymentSuccessfulActivity.this, data.msg);
                    }
                }
            }
        }));
    }

    @Override
    protected int getContentView() {
        return R.layout.db;
    }

    /**
     * Overload without an int type code. `initData` then falls back to `goodsType` as the code.
     */
    public static void start(Context context,
                             String recipientName,
                             String recipientPhone,
                             String shippingAddress,
                             String paymentMethod,
                             String paidAmount,
                             String submitId,
                             String goodsType,
                             MallParameter mallParameter){
        Intent intent = new Intent(context, PaymentSuccessfulActivity.class);
        intent.putExtra("name_val", recipientName);
        intent.putExtra("phone_val", recipientPhone);
        intent.putExtra("shippingaddressVal_val", shippingAddress);
        intent.putExtra("paymentmethodVal_val", paymentMethod);
        intent.putExtra("actuallypaidVal_val", paidAmount);
        intent.putExtra("submitId", submitId);
        intent.putExtra("goodsType", goodsType);
        intent.putExtra("parameter", mallParameter);
        context.startActivity(intent);
    }
    /**
     * Overload that also carries an int type code, stored under "original", which `initData`
     * prefers over `goodsType`.
     */
    public static void start(Context context,
                             String recipientName,
                             String recipientPhone,
                             String shippingAddress,
                             String paymentMethod,
                             String paidAmount,
                             String submitId,
                             String goodsType,
                             int goodsTypeCode,
                             MallParameter mallParameter){
        Intent intent = new Intent(context, PaymentSuccessfulActivity.class);
        intent.putExtra("name_val", recipientName);
        intent.putExtra("phone_val", recipientPhone);
        intent.putExtra("shippingaddressVal_val", shippingAddress);
        intent.putExtra("paymentmethodVal_val", paymentMethod);
        intent.putExtra("actuallypaidVal_val", paidAmount);
        intent.putExtra("submitId", submitId);
        intent.putExtra("goodsType", goodsType);
        intent.putExtra("original", goodsTypeCode);
        intent.putExtra("parameter", mallParameter);
        context.startActivity(intent);
    }
    @Override
    protected void initData() {
        recipientName = getIntent().getStringExtra("name_val");
        recipientPhone = getIntent().getStringExtra("phone_val");
        shippingAddress = getIntent().getStringExtra("shippingaddressVal_val");
        paymentMethod = getIntent().getStringExtra("paymentmethodVal_val");
        paidAmount = getIntent().getStringExtra("actuallypaidVal_val");
        submitId = getIntent().getStringExtra("submitId");
        goodsType = getIntent().getStringExtra("goodsType");
        // Example: an "original" of 5 gives "5". With no "original", e.g. from the first overload,
        // the `goodsType` string itself is used.
        goodsTypeCode = getIntent().hasExtra("original") ? String.valueOf(getIntent().getIntExtra("original", 0)) : getIntent().getStringExtra("goodsType");
        LogUtil.i(String.format("支付完成界面- submitId:%s, goodsType:%s, original:%s", submitId, goodsType, goodsTypeCode));
        // Only null or empty falls back to "7". Any other value must be numeric, because the
        // "check order" click runs `Integer.parseInt` on it.
        if(TextUtils.isEmpty(goodsTypeCode)){
            goodsTypeCode = "7";
        }
        // May be null. Then `endBox` stays false, the status text keeps its layout default, and
        // "check order" takes its last branch.
        mallParameter = (MallParameter) getIntent().getSerializableExtra("parameter");
        if (null != mallParameter){
            endBox = mallParameter.isEndBox();
            // Deposit state 1 means the deposit is paid and the balance is pending. State 2 means
            // the balance is paid. Other values keep the layout text.
            if(mallParameter.getIsDeposit() == 1){
                beingprepared.setText("定金完成支付，尾款待支付");
            }else if (mallParameter.getIsDeposit() == 2){
                beingprepared.setText("尾款支付完成");
            }
        }
        name.setText(recipientName);
        phone.setText(recipientPhone);
        shippingaddressVal.setText(shippingAddress);
        paymentmethodVal.setText(paymentMethod);
        actuallypaidVal.setCustomizeText(paidAmount);

        // Deposit state 1 opens the order screen in mode 3 for this `submitId`. State 2 and the
        // other states pass the parsed type code, with true or false as the last argument. This
        // screen closes after the jump except when `mallParameter` is null, where it stays in the
        // back stack.
        checkorder.setOnClickListener(v -> {
            if(mallParameter != null){
                if(mallParameter.getIsDeposit() == 1){
                    CheckDollsActivity.start(PaymentSuccessfulActivity.this, 3, submitId);
                    finish();
                }else if(mallParameter.getIsDeposit() == 2){
                    CheckDollsActivity.start(PaymentSuccessfulActivity.this, Integer.parseInt(goodsTypeCode), "", goodsType, submitId, true);
                    finish();
                }else{
                    CheckDollsActivity.start(PaymentSuccessfulActivity.this, Integer.parseInt(goodsTypeCode), "", goodsType, submitId, false);
                    finish();
                }
            }else{
                CheckDollsActivity.start(PaymentSuccessfulActivity.this, Integer.parseInt(goodsTypeCode), "", goodsType, submitId, false);
            }
        });

        backHome.setOnClickListener(v -> {
            jump2Home();
        });

        ivBack.setOnClickListener(v -> finish());

        // Notice built around the app's own name from string resources.
        String str = "付款成功后，" + getString(R.string.app_name) + "不会以付款异常、系统升级为由联系您。";
        if (tips1 != null) {
            tips1.setText(str);
        }
        // Run last because the request reads `endBox` and `submitId`, which are set above.
        setupRewardList();

    }

    /**
     * Opens the home screen with "pos" 0 and closes this screen.
     */
    private void jump2Home() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("pos", 0);
        startActivity(intent);
        finish();
    }

    /**
     * Casts each child's layout params to `GridLayoutManager.LayoutParams`, so it can only
     * decorate a grid-managed list. The first span gets an 11dp left inset and the other spans
     * 2dp.
     */
    public class ThreeDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int dex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            if (dex == 0) {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 11f);
            } else {
                outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 2f);
            }

            if (dex == 1) {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 11f);
            } else {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 5f);
            }

            if (dex == 3) {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 11f);
            } else {
                outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 5f);
            }
        }
    }

}
