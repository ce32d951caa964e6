/*
 * Shows the user's shopping cart: a list of valid goods with per-row selection, quantity and
 * delete controls, a list of invalid goods, a select-all box, a bottom bar with the total and a
 * settle button, a bulletin banner and a grid of recommended goods. request() loads the whole
 * cart, replaces goods, invalidGoods and cartInfo, builds new adapters for both lists and ends by
 * calling calculate(). calculate() sends the ids of the selected rows to the server and shows the
 * returned price and shipping text. The managing flag switches the screen between buying and
 * deleting: the same checkboxes then write isMangerSelected instead of isSelected, and the settle
 * button deletes instead of opening order confirmation. Row listeners and the select-all listener
 * keep the select-all box in step with the rows by detaching checkAllListener while they set it.
 */
package com.talrera.module.main;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.AddCardInfo;
import com.talrera.bean.BaseBean;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.MallDetailsEntity;
import com.talrera.bean.RecommendGoodsEntity;
import com.talrera.module.NumberPickerView;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.checkIn.ConfirmOrderActivity;
import com.talrera.module.mall.MallDetailsActivity;
import com.talrera.module.wawajiLive.MallModel;
import com.talrera.net.BulletinInformation;
import com.talrera.net.MyShoppingCoartInf;
import com.talrera.net.NetCallback;
import com.talrera.net.ServerApi;
import com.talrera.net.SettlementOrderAmount;
import com.talrera.net.Tcallback;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.MainGridLayoutManager;
import com.talrera.view.RMBTextView;
import com.talrera.view.dialog.EasyDialog;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The fragment is the item click listener for the recommended-goods grid and the pull-to-refresh
 * listener for the cart.
 */
public class ShoppingCartFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, OnRefreshListener {

    @BindView(R.id.kn)
    RecyclerView commodityRecyclerView;//商品列表
    @BindView(R.id.ts)
    RecyclerView failCommodityRecyclerView;//失效
    @BindView(R.id.atd)
    CusRefreshLayout swipe;
    @BindView(R.id.aw7)
    RMBTextView totalMoney;
    @BindView(R.id.aja)
    TextView reduce;
    @BindView(R.id.aw6)
    TextView total;
    @BindView(R.id.iq)
    CheckBox checkboxNormal;

    @BindView(R.id.aq6)
    TextView selectAll;
    @BindView(R.id.aqf)
    TextView settlement;
    @BindView(R.id.aqg)
    TextView settlementBg;
    @BindView(R.id.acw)
    TextView management;
    @BindView(R.id.a0f)
    View iv_back;

    @BindView(R.id.k0)
    View clear_lapse;
    @BindView(R.id.a7u)
    TextView lapse_num;

    @BindView(R.id.b5f)
    TextView tvhotTip;
    @BindView(R.id.b73)
    TextView tvlikeTip;
    @BindView(R.id.apk)
    NestedScrollView scroll;
    @BindView(R.id.s7)
    View empty;

    /**
     * When true, checkAllListener swallows the next select-all change and resets the flag to
     * false; the code here never sets it to true.
     */
    public boolean onlyChangeBtn = false;
    /**
     * True while the cart is in delete mode: calculate() does nothing, the settle button deletes,
     * and rows bind and write isMangerSelected.
     */
    boolean managing = false;
    /**
     * Set by onPause so that only an onResume after a pause reloads the recommendations; every
     * onResume reloads the cart.
     */
    boolean paused = false;

    @BindView(R.id.aon)
    RecyclerView rvRecommend;
    @BindView(R.id.d2)
    TextView announcement;
    @BindView(R.id.d3)
    TextView announcementBg;
    @BindView(R.id.w2)
    ImageView gouwucheiconTongzhi;
    @BindView(R.id.w1)
    ImageView gouwuche_icon_guanbi;
    @BindView(R.id.vo)
    View go_shopping;
    @BindView(R.id.m_)
    View cons_fail;
    @BindView(R.id.a7t)
    View lapse_card;
    /**
     * Besides showing the grid, this adapter holds countdown timers that onDestroy cancels.
     */
    RecommendGoodsAdapter recommendAdapter;
    @BindView(R.id.al5)
    RelativeLayout rlhotTip;
    @BindView(R.id.biu)
    View view_bar;

    private List<RecommendGoodsEntity> recommendGoods = new ArrayList<>();


    /**
     * Both lists are replaced on each cart response and stay null until the first one arrives; row
     * listeners change their entries in place (isSelected, isMangerSelected, shoppingGoodsNum).
     */
    List<MyShoppingCoartInf.Data.ShoppingCartGoods> goods;
    List<MyShoppingCoartInf.Data.ShoppingCartInvalidGoods> invalidGoods;

    /**
     * The whole last cart response is kept so the settle button can pass it to the order
     * confirmation screen.
     */
    private MyShoppingCoartInf cartInfo;//记录提交订单时整个数据


    @Override
    protected int setContentView() {
        return R.layout.td;
    }

    /**
     * 计算价格（勾选、批量删除、增加、减少）
     */
    public void calculate() {
        // The total views are hidden in delete mode, so no price request is made; leaving delete
        // mode calls calculate() again.
        if (managing) return;
        // Builds a comma-joined list of shoppingCartId for rows with isSelected == 1; rows 5 and 9
        // give "5,9," which the substring trims to "5,9".
        String ids = "";
        try {
            for (MyShoppingCoartInf.Data.ShoppingCartGoods goodsBean : goods) {
                if (goodsBean.isSelected == 1) {
                    ids += goodsBean.shoppingCartId + ",";
                }
            }
            // With no selected row the substring is (0, -1) and throws; the catch leaves ids as
            // "", and a null goods list ends up there too, so both take the empty branch below.
            ids = ids.substring(0, ids.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shown by default here and hidden again if nothing is selected.
        reduce.setVisibility(View.VISIBLE);

        // With nothing selected, the zero total is set locally without a request, and any loading
        // progress left by a row click is dismissed.
        if (TextUtils.isEmpty(ids)) {
            settlement.setText("结算(0)");
            reduce.setVisibility(View.GONE);
            totalMoney.setCustomizeText("¥0.00");
            ((BaseActivity) getActivity()).dismissLoadingProgress();
            return;
        }

        ((BaseActivity) getActivity()).showLoadingProgress();

        // The price is not summed on the device; the server computes it from the selected cart
        // ids.
        Retrofit retrofit = App.mallRetrofit;
        ServerApi api = retrofit.create(ServerApi.class);
        Call<SettlementOrderAmount> getPriceCall = api.settlementOrderAmount(App.myAccount.data.getSid(), ids);
        getPriceCall.enqueue(new Callback<SettlementOrderAmount>() {

            @Override
            public void onResponse(Call<SettlementOrderAmount> call, Response<SettlementOrderAmount> response) {
                // The fragment may be detached when the reply arrives, and then getActivity() is
                // not a BaseActivity, so the cast is guarded.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).dismissLoadingProgress();
                }

                // An empty body or a code other than 200 leaves the previous labels and total as
                // they were.
                if (response == null || response.body() == null) return;
                SettlementOrderAmount body = response.body();

                if (body.code != 200) return;

                double totalPrice = body.data.totalPrice;
                // The settle count adds quantities, not rows: two selected rows with 2 and 3 items
                // show "结算(5)".
                int selCount = 0;
                for (MyShoppingCoartInf.Data.ShoppingCartGoods scg : goods) {
                    if (scg.isSelected == 1) {
                        selCount += scg.shoppingGoodsNum;
                    }
                }
                settlement.setText("结算(" + selCount + ")");

                // The first matching case wins: zero postage means free shipping; positive postage
                // with a free-shipping count shows that count; discount type 1 or 2 subtracts
                // discountAmount; otherwise the label depends on whether the total reaches the
                // free-shipping quota. For example, total 30 with discount type 1 and
                // discountAmount 5 shows 25.
                if (body.data.postage == 0) {// 包邮 则总价=总价
                    reduce.setText("已包邮");
                } else if (body.data.postage > 0 && body.data.freeShippingNum > 0) {//满N件包邮（正数）
                    reduce.setText(String.format("满%d件包邮", body.data.freeShippingNum));
                } else if (body.data.discountType == 1) {
                    reduce.setText("满" + body.data.freeShippingQuota + "包邮");
                    totalPrice -= body.data.discountAmount; //减
                } else if (body.data.discountType == 2) {
                    reduce.setText("满" + body.data.freeShippingQuota + "包邮");
                    totalPrice -= body.data.discountAmount;
                } else {//满额包邮（正数）
                    // This compares the server's total before any local change, not the adjusted
                    // totalPrice.
                    if (body.data.totalPrice < body.data.freeShippingQuota) {
                        reduce.setText("满" + body.data.freeShippingQuota + "包邮");
                    } else {
                        reduce.setText("已包邮");
                    }
                }

                // A discount at or above the total never shows zero or a negative value: total 30
                // minus discount 40 is shown as 0.01.
                if (totalPrice <= 0.0) totalPrice = 0.01;

                // Always two decimals, so 25 is shown as "¥25.00".
                totalMoney.setCustomizeText("¥" + String.format("%.2f", totalPrice));
            }

            @Override
            public void onFailure(Call<SettlementOrderAmount> call, Throwable t) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).dismissLoadingProgress();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // When the layout has this spacer, its height is set to the status bar height so the
        // content starts below the status bar.
        if (view_bar != null) {
            ViewGroup.LayoutParams layoutParams = view_bar.getLayoutParams();
            layoutParams.height = APPUtils.getStatusBarHeight(getContext());
            view_bar.setLayoutParams(layoutParams);
        }
        // All four banner views stay hidden until the bulletin request returns a message.
        announcement.setVisibility(View.GONE);
        announcementBg.setVisibility(View.GONE);
        gouwucheiconTongzhi.setVisibility(View.GONE);
        gouwuche_icon_guanbi.setVisibility(View.GONE);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the back view and the empty-cart shopping button close the host activity.
                getActivity().finish();
            }
        });

        go_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        gouwuche_icon_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the text, its background and both icons together, as the bulletin
                // callback shows them together.
                announcement.setVisibility(View.GONE);
                announcementBg.setVisibility(View.GONE);
                gouwucheiconTongzhi.setVisibility(View.GONE);
                gouwuche_icon_guanbi.setVisibility(View.GONE);
            }
        });


        management.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Until the first cart response has arrived there is nothing to manage, so the
                // toggle is ignored.
                if (goods == null) {
                    return;
                }

                // The flag is flipped first, so the branches below and the adapter rebinds already
                // see the new mode.
                managing = !managing;


                if (managing) {
                    // The buying-mode select-all state is saved here and restored when delete mode
                    // ends, because the same box is cleared for delete marking.
                    normalChecked = checkboxNormal.isChecked();

                    management.setText("完成");
                    reduce.setVisibility(View.INVISIBLE);
                    totalMoney.setVisibility(View.INVISIBLE);
                    total.setVisibility(View.INVISIBLE);
                    settlement.setText("删除");

                    // Delete marks start empty each time delete mode is entered.
                    for (MyShoppingCoartInf.Data.ShoppingCartGoods goodInfo : goods) {
                        goodInfo.isMangerSelected = false;
                    }

                    // checkAllListener is still attached and managing is already true, so if the
                    // box was checked this change runs it in delete mode and clears the delete
                    // marks.
                    checkboxNormal.setChecked(false);

                    // Rebinding makes each row's box show isMangerSelected instead of isSelected.
                    commodityRecyclerView.getAdapter().notifyDataSetChanged();
                } else {
                    management.setText("管理");
                    reduce.setVisibility(View.VISIBLE);
                    totalMoney.setVisibility(View.VISIBLE);
                    total.setVisibility(View.VISIBLE);
                    commodityRecyclerView.getAdapter().notifyDataSetChanged();

                    // managing is already false here. The listener is detached while the box is
                    // restored, so the rows keep their isSelected values. calculate() then
                    // refreshes the totals that were hidden.
                    checkboxNormal.setOnCheckedChangeListener(null);
                    checkboxNormal.setChecked(normalChecked);
                    checkboxNormal.setOnCheckedChangeListener(checkAllListener);
                    calculate();
                }
            }
        });

        // Only the first bulletin message is shown; a null body, a missing list or an empty list
        // throws inside the try and leaves the banner hidden.
        App.retrofit.create(ServerApi.class).bulletinInformation(App.myAccount.data.getSid(), 0).enqueue(new Callback<BulletinInformation>() {
            @Override
            public void onResponse(Call<BulletinInformation> call, Response<BulletinInformation> response) {
                try {
                    String content = response.body().data.bulletinInformationList.get(0).message;
                    announcement.setText(content);
                    // The text view is set to selected and given focus before it is made visible.
                    announcement.setSelected(true);
                    announcement.requestFocus();
                    announcement.setVisibility(View.VISIBLE);
                    announcementBg.setVisibility(View.VISIBLE);
                    gouwucheiconTongzhi.setVisibility(View.VISIBLE);
                    gouwuche_icon_guanbi.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<BulletinInformation> call, Throwable t) {

            }
        });

        // Pull to refresh reloads the whole cart through onRefresh.
        swipe.setOnRefreshListener(this);

        settlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // In delete mode the cart ids of rows marked for deletion are joined with
                    // commas, and the cart is reloaded in the delete callback.
                    if (managing) {//管理状态下点击为删除
                        String ids = "";
                        for (MyShoppingCoartInf.Data.ShoppingCartGoods goodsBean : goods) {
                            if (goodsBean.isMangerSelected) {
                                ids += goodsBean.shoppingCartId + ",";
                            }
                        }
                        if (TextUtils.isEmpty(ids)) {
                            Toast.makeText(getActivity(), "请选择删除的商品", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ids = ids.substring(0, ids.length() - 1);
                        Call<BaseEntity> cartCall = App.mallRetrofit.create(ServerApi.class).clearShoppingCart(App.myAccount.data.getSid(), ids);
                        cartCall.enqueue(new Tcallback<BaseEntity>() {
                            @Override
                            public void onCallback(BaseEntity baseEntity, int code) {
                                request();
                            }
                        });
                    } else {
                        // count adds the quantities of the selected rows; the goods id list keeps
                        // its trailing comma here, unlike the cart id lists elsewhere.
                        int count = 0;
                        String goodsId = "";
                        for (MyShoppingCoartInf.Data.ShoppingCartGoods goodsBean : goods) {
                            if (goodsBean.isSelected == 1) {
                                count += goodsBean.shoppingGoodsNum;
                                goodsId += goodsBean.goodsId + ",";
                            }
                        }
                        // Only a 200 reply from the goods check opens order confirmation with
                        // cartInfo from the last cart load; other replies show the server message.
                        if (count > 0) {
                            App.mallRetrofit.create(IMainMVP.Model.class).verifyGoods(App.myAccount.data.getSid(), goodsId, "3", 0).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MallDetailsEntity>>() {
                                @Override
                                public void onResult(BaseEntity<MallDetailsEntity> response, int code) {
                                    if (response != null) {
                                        if (response.code == 200) {
                                            ConfirmOrderActivity.start(getActivity(), cartInfo);
                                        } else {
                                            ToastUtil.showToast(getContext(), response.msg);
                                        }
                                    }
                                }
                            }));
                        } else {
                            Toast.makeText(getActivity(), "还没选择任何商品", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        clear_lapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed for every choice, and only a choice of 1 sends the
                // delete.
                DialogUtils.showTwoBtnSimpleDialog(getActivity(), "", "确认清空这" + invalidGoods.size() + "种失效商品？", "取消", "确定", new DialogUtils.IDialogSelect() {
                    @Override
                    public void onSelected(EasyDialog dialog, int which) {
                        dialog.dismissDialog();
                        if (which == 1) {
                            String ids = "";
                            for (MyShoppingCoartInf.Data.ShoppingCartInvalidGoods goodsBean : invalidGoods) {
                                ids += goodsBean.shoppingCartId + ",";
                            }
                            // Every invalid row's cart id is joined and sent in one delete
                            // request, and the cart is reloaded afterwards.
                            ids = ids.substring(0, ids.length() - 1);
                            Call<BaseEntity> cartCall = App.mallRetrofit.create(ServerApi.class).clearShoppingCart(App.myAccount.data.getSid(), ids);
                            cartCall.enqueue(new Tcallback<BaseEntity>() {
                                @Override
                                public void onCallback(BaseEntity baseEntity, int code) {
                                    request();
                                }
                            });
                        }
                    }
                });
            }
        });

        // Both cart lists have vertical scrolling and nested scrolling turned off, so the outer
        // NestedScrollView scrolls them with the rest of the page.
        commodityRecyclerView.setNestedScrollingEnabled(false);
        commodityRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        failCommodityRecyclerView.setNestedScrollingEnabled(false);
        failCommodityRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Recommended goods fill a two-column grid; a tap goes to onItemClick, and the first load
        // starts here.
        recommendAdapter = new RecommendGoodsAdapter(R.layout.ja, recommendGoods);
        recommendAdapter.setOnItemClickListener(this);
        rvRecommend.setLayoutManager(new MainGridLayoutManager(getActivity(), 2));
        rvRecommend.setAdapter(recommendAdapter);
        loadRecommendGoods();

        // The select-all listener is attached only after the other views are set up.
        checkboxNormal.setOnCheckedChangeListener(checkAllListener);
    }

    @Override
    public void onDestroy() {
        try {
            // Timers held by the recommendation adapter are cancelled and the list is cleared
            // before the fragment is destroyed, so they stop ticking.
            if (recommendAdapter != null && recommendAdapter.getCountDownTimers().size() > 0) {
                for (CountDownTimer timer : recommendAdapter.getCountDownTimers()) {
                    if (timer != null) {
                        timer.cancel();
                    }
                }
                recommendAdapter.getCountDownTimers().clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        super.onDestroy();
    }

    /**
     * An integer event of 2034 reloads the cart; any other value is ignored.
     */
    public void onEventMainThread(Integer data) {
        if (data == 2034) {
            request();
        }
    }


    /**
     * The select-all state saved on entering delete mode and restored on leaving it.
     */
    boolean normalChecked;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Logs an analytics event, then opens the detail screen with the name and id of the tapped
        // recommended item.
        MobclickAgent.onEvent(getContext(), "box_guess");
        MallDetailsActivity.start(getContext(), ((RecommendGoodsEntity) recommendAdapter.getData().get(position)).getGoodsName(), ((RecommendGoodsEntity) recommendAdapter.getData().get(position)).getGoodsId());
    }

    /**
     * 全选的监听
     */
    CompoundButton.OnCheckedChangeListener checkAllListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                // One-shot skip: the change is ignored and the flag is cleared, so only one event
                // is swallowed.
                if (onlyChangeBtn) {
                    onlyChangeBtn = false;
                    return;
                }

                // In buying mode, checking the box when every row is already selected changes
                // nothing, so the rows are left alone.
                if (!managing) {// 非管理模式，所有商品已勾选则不做处理
                    boolean allCheck = true;
                    for (MyShoppingCoartInf.Data.ShoppingCartGoods info : goods) {
                        if (info.isSelected == 0) {
                            allCheck = false;
                        }
                    }
                    if (allCheck && isChecked) return;
                }

                //checkBox状态改变应该就2种，商品全部被勾选或取消
                for (MyShoppingCoartInf.Data.ShoppingCartGoods info : goods) {
                    // Every row gets the box's value in the field for the current mode:
                    // isMangerSelected while deleting, isSelected (1 or 0) otherwise.
                    if (managing) {//管理状态，更新删除状态
                        info.isMangerSelected = isChecked;//更改bean
                    } else {//普通状态，更新勾选状态
                        info.isSelected = isChecked ? 1 : 0;
                    }
                }
                // 禁用1s
                checkboxNormal.setEnabled(false);
                // The box stays disabled for 1000 ms after a bulk change, then is enabled again.
                checkboxNormal.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkboxNormal.setEnabled(true);
                    }
                }, 1000);

                // Rebinding redraws every row's checkbox from the updated flags.
                commodityRecyclerView.getAdapter().notifyDataSetChanged();//更改商品勾选状态图
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the next onResume should also reload the recommendations.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        request();
        // The flag is cleared so the recommendations reload only once per pause.
        if (paused) {
            paused = false;
            loadRecommendGoods();
        }
    }


    private void loadRecommendGoods() {
          Retrofit retrofit = App.mallRetrofit;
        MallModel mallApi = retrofit.create(MallModel.class);
        // The reply replaces the grid's data through setNewData.
        mallApi.getRecommendGoods(App.myAccount.data.sid, "", 1)
                .enqueue(new Tcallback<BaseEntity<List<RecommendGoodsEntity>>>() {
                    @Override
                    public void onCallback(BaseEntity<List<RecommendGoodsEntity>> item, int code) {
                        // The recommendation list is replaced only when code is non-negative.
                        // Otherwise the old items stay.
                        if (code > -1) {
                            List<RecommendGoodsEntity> data = item.data;
                            recommendAdapter.setNewData(data);
                        }
                    }
                });
    }

    private void request() {
        // Loads the cart, updates the bottom bar and empty view, rebuilds both list adapters and
        // recomputes the total; any exception on the way is caught and skips the remaining steps.
        App.mallRetrofit.create(ServerApi.class).myShoppingCoartInf(App.myAccount.data.getSid()).enqueue(new Callback<MyShoppingCoartInf>() {
            @Override
            public void onResponse(Call<MyShoppingCoartInf> call, Response<MyShoppingCoartInf> response) {
                // The refresh indicator is stopped on both success and failure.
                swipe.finishRefresh();
                try {
                    // The bottom bar is shown only for a non-empty valid list outside delete mode;
                    // a null ShoppingCartGoods throws on size() and ends the whole update in the
                    // catch.
                    if (response.body() != null && response.body().data != null && response.body().data.ShoppingCartGoods.size() != 0) {
                        if (!managing) {
                            empty.setVisibility(View.GONE);
                            reduce.setVisibility(View.VISIBLE);
                            totalMoney.setVisibility(View.VISIBLE);
                            settlement.setVisibility(View.VISIBLE);
                            total.setVisibility(View.VISIBLE);
                            selectAll.setVisibility(View.VISIBLE);
                            checkboxNormal.setVisibility(View.VISIBLE);
                            settlementBg.setVisibility(View.VISIBLE);
                            management.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An empty cart while deleting first leaves delete mode through the
                        // management click, which restores select-all and runs calculate(), and
                        // then hides the bar.
                        if (managing) {//没有购物车数据 不是管理状态
                            management.performClick();
                        }
                        empty.setVisibility(View.VISIBLE);
                        reduce.setVisibility(View.GONE);
                        totalMoney.setVisibility(View.GONE);
                        settlement.setVisibility(View.GONE);
                        total.setVisibility(View.GONE);
                        selectAll.setVisibility(View.GONE);
                        checkboxNormal.setVisibility(View.GONE);
                        settlementBg.setVisibility(View.GONE);
                        management.setVisibility(View.GONE);
                    }
                    //监听data内容，调用loadRecommendGoods(),ShoppingCartGoods ShoppingCartInvalidGoods两个都为空
                    MyShoppingCoartInf responseBody = response.body();
                    // Recommendations are reloaded only when both the valid and the invalid lists
                    // are null or empty.
                    if (responseBody != null && responseBody.data != null
                            && (responseBody.data.ShoppingCartGoods == null
                            || responseBody.data.ShoppingCartGoods.isEmpty())
                            && (responseBody.data.ShoppingCartInvalidGoods == null
                            || responseBody.data.ShoppingCartInvalidGoods.isEmpty())
                    ) {
                        loadRecommendGoods();
                    }

                    // The new lists replace the old ones, so selection flags set before this load
                    // are lost unless the server returns them.
                    cartInfo = response.body();
                    goods = response.body().data.ShoppingCartGoods;
                    invalidGoods = response.body().data.ShoppingCartInvalidGoods;

                    // A null invalid list throws here and skips the adapters and the total.
                    if (invalidGoods.size() == 0) {
                        cons_fail.setVisibility(View.GONE);
                    } else {
                        cons_fail.setVisibility(View.VISIBLE);
                        lapse_num.setText("失效商品" + invalidGoods.size() + "件");
                        // A cart with only invalid goods still hides the empty view, because the
                        // invalid section is shown.
                        empty.setVisibility(View.GONE);
                    }
                    //如果全选的时候，动态增加了数据，应该将这些数据一并勾选上
                    if (checkboxNormal.isChecked()) {
                        // With select-all checked, rows that arrive in a reload are marked as
                        // well: delete marks while deleting, isSelected otherwise.
                        try {
                            for (MyShoppingCoartInf.Data.ShoppingCartGoods goodsBean : goods) {
                                if (managing) {//管理状态，更新删除状态
                                    goodsBean.isMangerSelected = true;
                                } else {//普通状态，更新勾选状态
                                    goodsBean.isSelected = 1;
                                }
                            }
                            commodityRecyclerView.getAdapter().notifyDataSetChanged();//更改商品勾选状态图
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (goods != null && !goods.isEmpty()) {
                        commodityRecyclerView.setVisibility(View.VISIBLE);
                    }

                    // A new adapter is created on every load, so each row is bound with listeners
                    // that capture the current goods list.
                    commodityRecyclerView.setAdapter(new BaseQuickAdapter<MyShoppingCoartInf.Data.ShoppingCartGoods, BaseViewHolder>(R.layout.ey, goods) {
                        @Override
                        protected void convert(BaseViewHolder helper, MyShoppingCoartInf.Data.ShoppingCartGoods item) {
                            // Each row shows a rounded image, the name, the format, a low-stock
                            // badge when inventory is below 10, and the price.
                            ImageUtil.loadSmallRoundImg(helper.getView(R.id.ah4), item.goodsPic, App.dip2px(8));
                            helper.setText(R.id.af4, item.goodsName).setText(R.id.agf,
                                    item.format).setVisible(R.id.av6, item.inventory < 10);
                            ((RMBTextView) helper.getView(R.id.adx)).setCustomizeText("¥" + item.price);


                            //商品单个勾选的时候，应该跟checkboxNormal的状态有关
                            if (checkboxNormal.isChecked()) {
                                // Binding also marks the row as selected while select-all is
                                // checked, so rows bound later follow the box.
                                item.isSelected = 1;
                            }
                            LogUtil.d("gc:1");
                            // This listener is attached before the box is set from the row's state
                            // further down, so setting that state can run it when a recycled box
                            // held the other value.
                            helper.setOnCheckedChangeListener(R.id.ip, new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    LogUtil.d("gc:2");
                                    // In delete mode only the local mark changes; the select-all
                                    // box is then set to whether every row is marked, with its
                                    // listener detached so no bulk change runs.
                                    if (managing) {
                                        item.isMangerSelected = isChecked;

                                        boolean allCheck = true;
                                        for (MyShoppingCoartInf.Data.ShoppingCartGoods info : goods) {
                                            if (!info.isMangerSelected) {
                                                allCheck = false;
                                            }
                                        }
                                        // 不触发全选方法
                                        checkboxNormal.setOnCheckedChangeListener(null);
                                        // The listener is reattached 300 ms later, after this
                                        // change has gone through.
                                        checkboxNormal.setChecked(allCheck);

                                        // 三百毫秒后再打开选中事件
                                        checkboxNormal.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                checkboxNormal.setOnCheckedChangeListener(checkAllListener);
                                            }
                                        }, 300);

                                    } else {//不是管理状态要请求接口
                                        // A pre-sale row cannot be selected: the box is put back
                                        // to the stored value and nothing is sent.
                                        if (item.getIsPreSale() == 1) {
                                            LogUtil.i("购物车：预售商品，不能勾选");
                                            buttonView.setChecked(item.isSelected == 1);
                                            return;
                                        }
                                        LogUtil.d("gc:3");
                                        // The local flag changes first, then select-all is set to
                                        // whether every row is selected, again without running the
                                        // bulk listener.
                                        item.isSelected = isChecked ? 1 : 0;

                                        boolean allCheck = true;
                                        for (MyShoppingCoartInf.Data.ShoppingCartGoods info : goods) {
                                            if (info.isSelected == 0) {
                                                allCheck = false;
                                            }
                                        }
                                        checkboxNormal.setOnCheckedChangeListener(null);
                                        checkboxNormal.setChecked(allCheck);

                                        // 三百毫秒后再打开选中事件
                                        checkboxNormal.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                checkboxNormal.setOnCheckedChangeListener(checkAllListener);
                                            }
                                        }, 300);

                                        // Within 800 ms of the previous click, the loading dialog
                                        // is not shown again, but the server is still told.
                                        if (!NoFastClickUtils.isFastClick(800)) {
                                            ((BaseActivity) getActivity()).showLoadingProgress();
                                        }
                                        //call 勾选的事儿
                                        App.mallRetrofit.create(ServerApi.class).selectedGoodsCar(App.myAccount.data.getSid(), item.shoppingCartId, isChecked ? "1" : "0").enqueue(new Callback<BaseBean>() {

                                            @Override
                                            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                                LogUtil.d("gc:4");
                                                // Once the server has stored the selection,
                                                // calculate() asks for the new total; on failure
                                                // only the progress is dismissed and the local flag
                                                // keeps its new value.
                                                calculate();

                                                if (getActivity() instanceof BaseActivity) {
                                                    ((BaseActivity) getActivity()).dismissLoadingProgress();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<BaseBean> call, Throwable t) {
                                                if (getActivity() instanceof BaseActivity) {
                                                    ((BaseActivity) getActivity()).dismissLoadingProgress();
                                                }
                                            }
                                        });
                                    }
                                }
                            });

                            // Kept so that a tap on the whole row area can toggle the checkbox.
                            final CheckBox view = helper.getView(R.id.ip);

                            helper.getView(R.id.gj).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Toggling the box runs the checkbox listener above, so a row
                                    // tap behaves like a checkbox tap.
                                    view.setChecked(!view.isChecked());
                                }
                            });

                            // The box shows the delete mark while deleting and the buying
                            // selection otherwise.
                            if (managing) {
                                helper.setChecked(R.id.ip, item.isMangerSelected);
                            } else {
                                helper.setChecked(R.id.ip, item.isSelected == 1);
                            }

                            final NumberPickerView numberPicker = helper.getView(R.id.ahv);

                            // A stored quantity above stock is lowered locally before display: 12
                            // with inventory 8 shows 8, and no request is sent for it here.
                            if (item.shoppingGoodsNum > item.inventory)//如果添加的数量大于库存 设置成库存数量
                                item.shoppingGoodsNum = item.inventory;

                            // The picker is only set when its number differs from the row's
                            // quantity.
                            if (numberPicker.getNumText() != item.shoppingGoodsNum) {
                                numberPicker.setCurrentNum(item.shoppingGoodsNum);
                            }
                            // The picker cannot go below one item.
                            numberPicker.setMinDefaultNum(1);

                            SwipeMenuLayout swipeLayout = helper.getView(R.id.atd);

                            //如果是管理状态，设置左滑不可用
                            if (managing) {
                                // Swipe-to-delete is turned off in delete mode and turned on
                                // otherwise.
                                swipeLayout.setSwipeEnable(false);
                            } else {
                                swipeLayout.setSwipeEnable(true);
                            }

                            // Tapping the image opens the product detail screen.
                            helper.getView(R.id.ah4).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MallDetailsActivity.start(getActivity(), item.goodsName, item.goodsId);
                                }
                            });

                            // The swipe menu's delete asks for confirmation, deletes this one cart
                            // id and reloads the cart.
                            helper.setOnClickListener(R.id.gf, new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    DialogUtils.showTwoBtnSimpleDialog(getActivity(), "", "确认删除这1种商品？", "取消", "确定", new DialogUtils.IDialogSelect() {
                                        @Override
                                        public void onSelected(EasyDialog dialog, int which) {
                                            dialog.dismissDialog();

                                            if (which == 1) {
                                                Call<BaseEntity> cartCall = App.mallRetrofit.create(ServerApi.class).clearShoppingCart(App.myAccount.data.getSid(), item.shoppingCartId);
                                                cartCall.enqueue(new Tcallback<BaseEntity>() {
                                                    @Override
                                                    public void onCallback(BaseEntity baseEntity, int code) {
                                                        request();
                                                    }
                                                });
                                            }
                                        }
                                    });
                                }
                            });

                            // Tapping the number opens an input dialog; a non-zero which is used
                            // as the new quantity through the picker.
                            numberPicker.setNumTextClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogUtils.showInputTwoBtnSimpleDialog(getActivity(), new DialogUtils.IDialogSelect() {
                                        @Override
                                        public void onSelected(EasyDialog dialog, int which) {
                                            if (which != 0) {
                                                numberPicker.setCurrentNum(which);
                                            }
                                            dialog.dismissDialog();
                                        }
                                    });
                                }
                            });

                            numberPicker.setOnInputNumberListener(new NumberPickerView.OnInputNumberListener() {

                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Handles every quantity change from the picker, whether by
                                    // buttons, dialog or a reset made here.
                                    LogUtil.i("SCFragment afterTextChanged start" + Thread.currentThread());
                                    LogUtil.i(String.format("写：%d  最大：%d", numberPicker.getNumText(), item.inventory));

                                    //接口数量跟当前的数量一致则撤销接口调用
                                    if (numberPicker.getNumText() == item.shoppingGoodsNum) return;

                                    // Without a network connection the picker returns to the
                                    // stored quantity and nothing is sent.
                                    if (!APPUtils.isNetworkAvailable(getActivity())) {//网络不可用
                                        numberPicker.setCurrentNum(item.shoppingGoodsNum);
                                        Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                    // A number above stock shows a toast and is clamped: typing 15
                                    // with inventory 6 stores and shows 6.
                                    if (numberPicker.getNumText() > item.inventory) {
                                        //输入的数量大于当前库存的时候，toast提示并且填充为当前库存
                                        numberPicker.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(getActivity(), "该商品仅剩余" + item.inventory + "个库存", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        // The clamped value is stored before the picker is reset,
                                        // so the reset's own change sees the same value and
                                        // returns at the check above.
                                        item.shoppingGoodsNum = item.inventory;
                                        numberPicker.setCurrentNum(item.shoppingGoodsNum);

                                    } else {
                                        // 信息更新--bean更新数量
                                        item.shoppingGoodsNum = numberPicker.getNumText();
                                    }
                                    for (int i = 0; i < goods.size(); i++) {
                                        int goodsNum = goods.get(i).shoppingGoodsNum;
                                    }

                                    LogUtil.i("SCFragment afterTextChanged start 1");
                                    // More than 60 resets the picker to 60 and sends nothing in
                                    // this pass.
                                    if (item.shoppingGoodsNum > 60) {
                                        ToastUtil.showToast(mContext, String.format("最多可添加60件"));
                                        numberPicker.setCurrentNum(60);
                                    } else {
                                        LogUtil.i("SCFragment afterTextChanged start 2");
                                        // The picker's number is sent as the new quantity for this
                                        // goods id; the callback recomputes the total, reloads the
                                        // cart and shows any error message from the server.
                                        Call<BaseEntity<AddCardInfo>> cartCall = App.mallRetrofit.create(ServerApi.class).addOrUpdateToShoppingCart(App.myAccount.data.getSid(), item.goodsId, numberPicker.getNumText() + "");
                                        cartCall.enqueue(new Tcallback<BaseEntity<AddCardInfo>>() {
                                            @Override
                                            public void onCallback(BaseEntity<AddCardInfo> response, int code) {
                                                //请求接口数据之后重新计算和展示
                                                calculate();
                                                // The reload replaces goods and the adapter, so the
                                                // quantity shown afterwards is the one the server
                                                // returns.
                                                request();
                                                if (response != null) {
                                                    AddCardInfo data = response.data;
                                                    if (data != null) {
                                                        if (!TextUtils.isEmpty(data.getErrMsg())) {
                                                            ToastUtil.showToastLong(getActivity(), data.getErrMsg());
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    });

                    // The invalid-goods section is shown only when there are invalid rows.
                    if (invalidGoods != null && !invalidGoods.isEmpty()) {
                        cons_fail.setVisibility(View.VISIBLE);
                    }

                    failCommodityRecyclerView.setAdapter(new BaseQuickAdapter<MyShoppingCoartInf.Data.ShoppingCartInvalidGoods, BaseViewHolder>(R.layout.j2, invalidGoods) {
                        @Override
                        protected void convert(BaseViewHolder helper, final MyShoppingCoartInf.Data.ShoppingCartInvalidGoods item) {
                            ImageUtil.loadSmallRoundImg(helper.getView(R.id.ah4), item.goodsPic, App.dip2px(8));

                            SwipeMenuLayout swipeLayout = helper.getView(R.id.atd);

                            //如果是管理状态，设置左滑不可用
                            if (managing) {
                                swipeLayout.setSwipeEnable(false);
                            } else {
                                swipeLayout.setSwipeEnable(true);
                            }

                            // Status -2 shows the low-stock text and any other status the
                            // off-shelf text; the delete button removes the row without
                            // confirmation and reloads.
                            helper.setText(R.id.af4, item.goodsName).setText(R.id.agf,
                                    item.format).setText(R.id.aea, item.goodsStatus == -2 ? "商品库存不足" : "商品已下架").setOnClickListener(R.id.gf, new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Call<BaseEntity> cartCall = App.mallRetrofit.create(ServerApi.class).clearShoppingCart(App.myAccount.data.getSid(), item.shoppingCartId);
                                    cartCall.enqueue(new Tcallback<BaseEntity>() {
                                        @Override
                                        public void onCallback(BaseEntity baseEntity, int code) {
                                            request();
                                        }
                                    });
                                }
                            });


                        }
                    });


                    // The total is recomputed after every successful reload, using the new goods
                    // list.
                    calculate();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<MyShoppingCoartInf> call, Throwable t) {
                // On failure the lists and total are left as they were.
                swipe.finishRefresh();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull to refresh reloads only the cart, not the recommendations.
        request();
    }

}
