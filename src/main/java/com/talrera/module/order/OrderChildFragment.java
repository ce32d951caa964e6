/*
 * Shows one tab of the user's orders as a paged list, where each row shows the order's products,
 * status, deposit, postage and action buttons. The tab is chosen by orderType and orderSource. The
 * row adapter is built once in onCreate and is filled by request(), which maps the tab type to a
 * server type and puts any wait-paid orders ahead of regular ones for the tabs that show them.
 * Changing an address starts the picker with request code 1002. When the picker returns,
 * onActivityResult calls updateOrderAddress, which adds the order's id to a per-user JSON list in
 * preferences. findModifyUpdateOrder reads that list, so rows for orders already edited hide their
 * change-address button. When the list is empty, its empty view holds a grid of recommended boxes
 * filled by loadRecommendBox, and EventBus messages trigger reloads.
 */
package com.talrera.module.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.BoxMainInfoBean;
import com.talrera.bean.MyBoxInfoBean;
import com.talrera.bean.RecommendBoxBean;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.RefreshFragment;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.dolls.dollsorder.AddressEntity;
import com.talrera.module.dolls.dollsorder.CheckDollsActivity;
import com.talrera.module.dolls.dollsorder.IDollsOrderMVP;
import com.talrera.module.dolls.dollsorder.LogisticsActivity;
import com.talrera.module.dolls.dollsorder.OrderAddrManagementActivity;
import com.talrera.module.main.CaughtDollRecommendAdapter;
import com.talrera.module.myinfo.userdolls.UserDollsEntity;
import com.talrera.net.ManualUpdateStatus;
import com.talrera.net.NetCallback;
import com.talrera.net.ServerApi;
import com.talrera.net.Tcallback;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.SPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.MainGridLayoutManager;
import com.talrera.view.RMBTextView;
import com.talrera.view.dialog.EasyDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderChildFragment extends RefreshFragment implements OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    public static final int ORDERGRAB = 0;//抓取
    public static final int ORDEREXCHANGE = 1;//兑换

    /**
     * Bound by ButterKnife in onCreateView and released in onDestroyView, so these views are
     * usable only while the fragment has a view.
     */
    @BindView(R.id.atd)
    SmartRefreshLayout mSwipe;
    @BindView(R.id.aiz)
    RecyclerView mRecycle;

    private Unbinder unbinder;
    private List<OrderInfo.OrderlistBean> orders = new ArrayList<>();
    private RecyclerAdapter<OrderInfo.OrderlistBean> orderAdapter;
    /**
     * Holds the response of the most recent page request; each page replaces it, so it never holds
     * more than one page.
     */
    private OrderInfo orderInfo;
    /**
     * Tab type, 4 until the arguments replace it. The row binder handles 2, 3, 4, 100 and 9001.
     * request() sends 9001 to the server as 4 and 100 as -1, and sends any other value unchanged.
     */
    private int orderType = 4;
    /**
     * Passed through unchanged as the source parameter of every page request.
     */
    private int orderSource = 0;
    /**
     * Set when change address is tapped and read when the address picker returns. It is still read
     * when the server replies, so a later tap can replace it before the reply arrives.
     */
    private OrderInfo.OrderlistBean selectedOrder;//用于保存当前选中的订单
    /**
     * Adapter position of selectedOrder, taken at tap time and used to redraw that row after a
     * successful address update.
     */
    private int selectedPosition;//用于保存当前选中订单的位置
    /**
     * Set to the same position as selectedPosition. It is checked against the current data size
     * before use, because the list may have been reloaded while the picker was open.
     */
    private int clickedPosition = 0;
    /**
     * Created in onViewCreated together with the empty view it lives in. Until then it is null,
     * and loadRecommendBox and onItemClick use it.
     */
    private CaughtDollRecommendAdapter recommendAdapter;

    /**
     * Writes the values both to fields and to the arguments bundle. When the system recreates the
     * fragment through the no-argument constructor, only the bundle survives, and onCreate reads
     * the values back from it.
     */
    public static OrderChildFragment newInstance(int type, int orderSource) {
        Bundle bundle = new Bundle();
        OrderChildFragment fragment = new OrderChildFragment();
        fragment.orderType = type;
        fragment.orderSource = orderSource;
        bundle.putInt("orderType", type);
        bundle.putInt("orderSource", orderSource);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when the address picker started at 1002 returns with RESULT_OK. Without a
        // selected order the chosen address is dropped with no message.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            // Reads the address under the "addressbean" extra, which is the key the picker must
            // use. A null address shows an "invalid address" toast instead of calling the server.
            AddressEntity.DataBean.AddrsBean addrsBean = (AddressEntity.DataBean.AddrsBean) data.getSerializableExtra("addressbean");
            if (addrsBean != null) {
                if (selectedOrder != null) {
                    // The server gets 0 for wait-paid orders and 1 for all others.
                    int postPayType = !selectedOrder.isWaitPaidOrder() ? 1 : 0;
                    // Exactly one of orderId and submitId is non-null. For example, an order with
                    // an empty orderId and submitId "S1" sends (null, "S1"), and one with orderId
                    // "A9" sends ("A9", null). updateOrderAddress stores whichever one is present.
                    String orderId = null;
                    String submitId;
                    // 没有订单号时按提交号修改
                    if (TextUtils.isEmpty(selectedOrder.getOrderId())) {
                        submitId = selectedOrder.getSubmitId();
                    } else {
                        orderId = selectedOrder.getOrderId();
                        submitId = null;
                    }
                    updateOrderAddress(orderId, submitId, postPayType, addrsBean);
                }
            } else {
                ToastUtil.showToast(getContext(), "无效地址");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field values serve as defaults, so a missing key keeps the value from newInstance or
        // the initial 4 and 0.
        if (getArguments() != null) {
            orderType = getArguments().getInt("orderType", orderType);
            orderSource = getArguments().getInt("orderSource", orderSource);
        }
        // Registration lasts from onCreate to the unregister call in onDestroy, which spans the
        // whole fragment rather than its view.
        EventBus.getDefault().register(this);
        // Made before any view exists, so the same adapter and its loaded pages are kept when the
        // view is recreated. convert fills one R.layout.nt row per order.
        orderAdapter = new RecyclerAdapter<OrderInfo.OrderlistBean>(getContext(), R.layout.nt) {

            @Override
            protected void convert(BaseViewHolder holder, OrderInfo.OrderlistBean order) {
                // Rows are recycled, so every optional view is set to hidden or shown on each
                // bind. bap starts hidden and is shown only later for orders in the "待收货" state.
                // Any exception in this block is printed and binding skips to notifyBtn, so fields
                // after the failing step keep whatever they showed last.
                try {

                    // 待收货
                    holder.setVisible(R.id.bap, false);
                    // The customer service button b6e is shown only when APPUtils.supportKefu()
                    // and App.kefuSwitch are both true, and hidden in every other case.
                    if (APPUtils.supportKefu()) {
                        if (App.kefuSwitch) {
                            holder.setVisible(R.id.b6e, true);
                        } else {
                            holder.setVisible(R.id.b6e, false);
                        }
                    } else {
                        holder.setVisible(R.id.b6e, false);
                    }
                    holder.setOnClickListener(R.id.bap, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm-receipt dialog. Type 0 is the cancel button and just closes
                            // the dialog, and any other type sends the status update.
                            DialogUtils.showTwoBtnSimpleDialog(getActivity(), null,
                                    "是否确认已收货？\n确认收货后，订单变为已完成。",
                                    "取消", "确定", new DialogUtils.IDialogSelect() {
                                        @Override
                                        public void onSelected(EasyDialog dialog, int type) {
                                            if (type == 0) {
                                                dialog.dismissDialog();
                                            } else {
                                                ((BaseActivity) getActivity()).showLoadingProgress();
                                                // Sends the row's submitId with the session id. The
                                                // dialog closes right after the request is queued,
                                                // without waiting for the reply, while the loading
                                                // indicator stays up until a reply or failure
                                                // arrives.
                                                App.retrofit.create(ServerApi.class).manualUpdateStatus(
                                                        App.myAccount.data.sid,
                                                        order.getSubmitId()
                                                ).enqueue(new Callback<ManualUpdateStatus>() {
                                                    @Override
                                                    public void onResponse(Call<ManualUpdateStatus> call,
                                                                           Response<ManualUpdateStatus> response) {
                                                        // The fragment may have been detached before the
                                                        // reply arrives, so it stops here. The host activity
                                                        // must be a BaseActivity for the cast to work.
                                                        if (getActivity() == null) return;
                                                        ((BaseActivity) getActivity()).dismissLoadingProgress();
                                                        try {
                                                            // A code other than 200 shows the server message,
                                                            // and 200 reloads the tab from page one. A missing
                                                            // body throws, and the catch below swallows it after
                                                            // the loading indicator is already dismissed.
                                                            if (response.body().getCode() != 200) {
                                                                Toast.makeText(mContext, response.body().getMsg(),
                                                                        Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                refreshOnTypeChanged();

                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }

                                                    @Override
                                                    public void onFailure(Call<ManualUpdateStatus> call, Throwable t) {
                                                        // On failure only the loading indicator is removed
                                                        // and no message is shown.
                                                        if (getActivity() == null) return;
                                                        ((BaseActivity) getActivity()).dismissLoadingProgress();
                                                    }
                                                });
                                                dialog.dismissDialog();
                                            }
                                        }
                                    }).showDialog();
                        }
                    });

                    // 查看物流
                    holder.setOnClickListener(R.id.b7d, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes only the courier id, courier name and tracking code to
                            // LogisticsActivity, under the "doll" extra.
                            BoxMainInfoBean boxMainInfoBean = new BoxMainInfoBean();
                            boxMainInfoBean.sendId = order.getSend_id();
                            boxMainInfoBean.sendName = order.getSend_name();
                            boxMainInfoBean.sendCode = order.getSend_code();
                            Intent intent;
                            intent = new Intent(getContext(), LogisticsActivity.class);
                            intent.putExtra("doll", boxMainInfoBean);
                            startActivity(intent);
                        }
                    });

                    // 修改地址
                    holder.setOnClickListener(R.id.bg7, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the button is tapped, not when the row was
                            // bound, so it follows any moves made after binding.
                            clickedPosition = holder.getAdapterPosition();//获取并保存当前点击项的位置
                            selectedOrder = order; // 保存当前选中的订单
                            selectedPosition = holder.getAdapterPosition(); // 保存位置
                            // Fills the picker with the row's current address, recipient and phone
                            // so the user starts from the existing values. The intent also carries
                            // 3003 under "enter".
                            AddressEntity.DataBean.AddrsBean newAddress = new AddressEntity.DataBean.AddrsBean();
                            newAddress.setProvince(order.getProvince());
                            newAddress.setCity(order.getCity());
                            newAddress.setArea(order.getArea());
                            newAddress.setTown(order.getTown());
                            newAddress.setAddr(order.getAddr());
                            newAddress.setToname(order.getToname());
                            newAddress.setPhone(order.getPhone());
                            Intent intent = new Intent(getContext(), OrderAddrManagementActivity.class);
                            intent.putExtra("enter", 3003);
                            intent.putExtra("AddrsBean", newAddress);
                            // Request code 1002 is the one onActivityResult checks before it reads
                            // the chosen address.
                            startActivityForResult(intent, 1002);
                        }
                    });

                    holder.setOnClickListener(R.id.b6e, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the customer service page through the in-app URL handler,
                            // passing this order's submitId as a query parameter.
                            APPUtils.dealUrl(getContext(), "app://kefuPage?submitId=" + order.getSubmitId());
                        }
                    });

                    // 取消订单
                    if (order.canCandel == 1 && order.getStatus() == 0) {
                        // The cancel button is shown only when canCandel is 1 and status is 0. A
                        // tap opens showCancelConfirm, which asks before it calls the server.
                        holder.setVisible(R.id.b01, true);
                    } else {
                        holder.setVisible(R.id.b01, false);
                    }
                    holder.setOnClickListener(R.id.b01, v -> showCancelConfirm(order, v));

                    // 展示订单内容
                    final RecyclerView dollList = (RecyclerView) holder.getView(R.id.anh);
                    // Nested scrolling is turned off so the product list inside each row does not
                    // take scroll events from the outer order list.
                    dollList.setNestedScrollingEnabled(false);
                    // Wait-paid orders keep their products in prePayOrderDtos, and all other
                    // orders keep them in orderDolls. The list is copied here to count the
                    // products and to pick thumbnails.
                    List<OrderInfo.OrderlistBean.OrderDollsBean> dollsBeans = new ArrayList<>();

                    // 判断来源
                    if (order.isWaitPaidOrder()) {
                        dollsBeans.addAll(order.getPrePayOrderDtos());
                    } else {
                        dollsBeans.addAll(order.getOrderDolls());
                    }

                    // 判断长度
                    if (dollsBeans.size() > 3) {
                        // More than three products gives a four-column grid of images only, capped
                        // at four. For example, seven products show the first four images, while
                        // three or fewer show a full vertical list with name, format, quantity and
                        // price.
                        dollList.setLayoutManager(new GridLayoutManager(getContext(), 4));
                        int size = Math.min(dollsBeans.size(), 4); // 最多显示4个
                        List<String> imgUrlList = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            // Wait-paid products use titlePic for their image and other products
                            // use goodsImage. The same rule is used in the full list below.
                            imgUrlList.add(order.isWaitPaidOrder() ?
                                    dollsBeans.get(i).getTitlePic() :
                                    dollsBeans.get(i).getGoodsImage());
                        }
                        dollList.setAdapter(new BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder>(R.layout.nw, imgUrlList) {
                            @Override
                            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, String item) {
                                ImageView imgPic = helper.getView(R.id.yy);
                                ImageView imgTab = helper.getView(R.id.dc);
                                ImageUtil.loadImg(imgPic, item);
                                imgTab.setVisibility(View.INVISIBLE); // 隐藏标签
                            }
                        });
                    } else {
                        dollList.setLayoutManager(new LinearLayoutManager(getContext()));
                        // The list adapter gets the order's own list, not the copy in dollsBeans,
                        // and picks the list by the same wait-paid test.
                        dollList.setAdapter(new RecyclerAdapter<OrderInfo.OrderlistBean.OrderDollsBean>(getContext(), R.layout.nv, order.isWaitPaidOrder() ?
                                order.getPrePayOrderDtos() :
                                order.getOrderDolls()) {
                            @Override
                            protected void convert(BaseViewHolder dollHolder, OrderInfo.OrderlistBean.OrderDollsBean orderDollsBean) {
                                // An empty image URL shows the launcher drawable instead, so the
                                // image slot is never left with a recycled picture.
                                if (order.isWaitPaidOrder()) {
                                    if (!TextUtils.isEmpty(orderDollsBean.getTitlePic())) {
                                        ImageUtil.loadImg(((ImageView) dollHolder.getView(R.id.a2t)), orderDollsBean.getTitlePic());
                                    } else {
                                        ImageUtil.loadImg(((ImageView) dollHolder.getView(R.id.a2t)), R.drawable.app_launcher);
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(orderDollsBean.getGoodsImage())) {
                                        ImageUtil.loadImg(((ImageView) dollHolder.getView(R.id.a2t)), orderDollsBean.getGoodsImage());
                                    } else {
                                        ImageUtil.loadImg(((ImageView) dollHolder.getView(R.id.a2t)), R.drawable.app_launcher);
                                    }
                                }
                                // The presale line comes from the order, not the product, so every
                                // product of one order shows the same text. A positive predictTime
                                // shows a date built from it and takes priority over preSaleDesc.
                                // With neither present, the line is hidden.
                                dollHolder.setText(R.id.b38, orderDollsBean.getGoodsName());
                                // 陆续发货时间
                                if (order.predictTime > 0) {
                                    dollHolder.setVisible(R.id.ahh, true);
                                    dollHolder.setText(R.id.ahh, String.format("[预售]%s陆续发货",
                                            FormatUtils.transformToDateMD2(order.predictTime)));
                                } else if (!TextUtils.isEmpty(order.getPreSaleDesc())) {
                                    // 预售信息
                                    dollHolder.setVisible(R.id.ahh, true);
                                    dollHolder.setText(R.id.ahh, String.format("[预售]%s", order.getPreSaleDesc()));
                                } else {
                                    dollHolder.setVisible(R.id.ahh, false);
                                }

                                // A quantity of 0 hides the count, and for example 2 shows "×2".
                                if (orderDollsBean.getGoodsNum() == 0) {
                                    dollHolder.setVisible(R.id.b1f, false);
                                } else {
                                    dollHolder.setVisible(R.id.b1f, true);
                                    dollHolder.setText(R.id.b1f, "×" + orderDollsBean.getGoodsNum());
                                }
                                dollHolder.setText(R.id.b45, orderDollsBean.getFormat());
                                // The price is formatted through R.string.mt and shown in the
                                // custom RMB view only when univalent is non-empty.
                                if (!TextUtils.isEmpty(orderDollsBean.getUnivalent())) {
                                    dollHolder.setVisible(R.id.b_w, true);
                                    ((RMBTextView) dollHolder.getView(R.id.b_w)).setCustomizeText(getString(R.string.mt, orderDollsBean.getUnivalent()));
                                } else {
                                    dollHolder.setVisible(R.id.b_w, false);
                                }
                            }
                        });
                    }

                    holder.setOnClickListener(R.id.h1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the product area opens CheckDollsActivity. Wait-paid orders
                            // use mode 3 with orderId. Orders whose original is 7 or 10 use their
                            // submitId and goods type. Every other order goes through the extras
                            // path below.
                            if (order.isWaitPaidOrder()) {
                                CheckDollsActivity.start(getContext(), 3, order.getOrderId());
                            } else {
                                if (order.getOriginal() == 7 || order.getOriginal() == 10)
                                    CheckDollsActivity.start(getContext(), order.getOriginal(), order.getSubmitId(),
                                            String.valueOf(order.getGoods_type()),
                                            "", false);
                                else {
                                    // Builds one BoxMainInfoBean for each product, and every bean
                                    // carries the same order-level submitId and goodsType. For
                                    // example, three products give three identical beans.
                                    MyBoxInfoBean myBoxInfoBean = new MyBoxInfoBean();
                                    ArrayList<BoxMainInfoBean> boxList = new ArrayList<>();
                                    for (int i = 0; i < order.getOrderDolls().size(); i++) {
                                        BoxMainInfoBean tempBean = new BoxMainInfoBean();
                                        tempBean.submitId = order.getSubmitId();
                                        tempBean.goodsType = order.getGoods_type();
                                        boxList.add(tempBean);
                                    }
                                    myBoxInfoBean.boxList = boxList;
                                    Intent intent;
                                    intent = new Intent(getContext(), CheckDollsActivity.class);
                                    intent.putExtra("dolls", myBoxInfoBean);
                                    // "isFinal" is true whenever the order has deposit info,
                                    // whatever the deposit type is.
                                    intent.putExtra("isFinal", order.getDepositInfo() != null);
                                    getContext().startActivity(intent);
                                }
                            }
                        }
                    });

                    // 控制显示
                    if (orderType == 2) {
                        // Logistics button: always shown on tab 2. On tab 3 it is shown only when
                        // status is not 6 and goods_type is 0. On every other tab it is hidden,
                        // and the wait-paid branches below hide it again.
                        holder.setVisible(R.id.b7d, true);
                    } else if (orderType == 3) {
                        if (order.getStatus() == 6) {
                            holder.setVisible(R.id.b7d, false);
                        } else {
                            if (order.getGoods_type() == 0) {
                                holder.setVisible(R.id.b7d, true);
                            } else {
                                holder.setVisible(R.id.b7d, false);
                            }
                        }
                    } else {
                        holder.setVisible(R.id.b7d, false);
                    }
                    // bgs is made visible here and gets its postage text below. For wait-paid
                    // rows, the total-price text set later replaces that postage text.
                    holder.setVisible(R.id.bgs, true);

                    // The item count for a wait-paid order starts at 1, which stays only when
                    // prePayOrderDtos is null. For example, two prepay products and one regular
                    // product give 3, and a null prepay list with two regular products also gives
                    // 3. Other orders use the dollnum field from the server.
                    if (order.isWaitPaidOrder()) {
                        // 总件数
                        int totalNum = 1;
                        if (order.getPrePayOrderDtos() != null)
                            totalNum = order.getPrePayOrderDtos().size();
                        if (order.getOrderDolls() != null)
                            totalNum += order.getOrderDolls().size();
                        holder.setText(R.id.bgr, getContext().getResources().getString(R.string.n5, String.valueOf(totalNum)));
                    } else {
                        holder.setText(R.id.bgr, getContext().getResources().getString(R.string.n5, String.valueOf(order.getDollnum())));
                    }

                    // 邮费
                    if (order.getSendMoney() > 0) {
                        // Postage: a positive sendMoney shows the formatted amount, -1 shows that
                        // a free-shipping coupon covered it, and 0 or any other negative shows
                        // free shipping.
                        holder.setText(R.id.bgs, getContext().getResources().getString(R.string.n6, getString(R.string.mv, String.valueOf(order.getSendMoney()))));
                    } else {
                        if (order.getSendMoney() == -1) {
                            holder.setText(R.id.bgs, getContext().getResources().getString(R.string.n6, "包邮券抵扣"));
                        } else {
                            holder.setText(R.id.bgs, getContext().getResources().getString(R.string.n6, "免运费"));
                        }
                    }

                    // b2m 定金信息
                    holder.setVisible(R.id.bg7, false);
                    // The change-address button bg7 and the deposit line b2m start hidden. The
                    // branches below show bg7 only for wait-paid orders and for orders in the
                    // "待发货" state whose id is not in the edited-address list.
                    final TextView depositText = (TextView) holder.getView(R.id.b2m);
                    depositText.setVisibility(View.GONE);

                    // Wait-paid rows show orderId as the order number and the pay button b9x.
                    // Other rows show submitId and hide b9x.
                    if (order.isWaitPaidOrder()) {

                        // Tab 100 marks every order closed, hides the logistics and pay buttons,
                        // and shows totalPrice plus postFee to two decimals. For example, "59.9"
                        // with a postFee of 6 shows 65.90. A totalPrice that is not a number
                        // throws, and the outer catch handles it.
                        if (orderType == 100) {
                            holder.setText(R.id.bdt, "已关闭");
                            holder.setTextColor(R.id.bdt, ContextCompat.getColor(getContext(), R.color.el));
                            holder.setVisible(R.id.b7d, false);
                            holder.setVisible(R.id.b9x, false);
                            holder.setText(R.id.bgs, getString(R.string.mw, String.format("%.2f", (Double.parseDouble(order.getTotalPrice()) + order.getPostFee()))));
                        } else if (order.getDepositInfo() != null) {
                            // Deposit type 1 is waiting for the deposit and type 2 is waiting for
                            // the final payment. For any other type the status stays "已付尾款", no
                            // deposit line is shown, and the pay button keeps its previous label.
                            String tempStr = "已付尾款";
                            if (order.getDepositInfo().getType() == 1) {
                                depositText.setVisibility(View.VISIBLE);
                                tempStr = "等待付定金";
                                String deposit = App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(order.getDepositInfo().getDeposit()));
                                String finalPay = App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(order.getDepositInfo().getFinalPay()));
                                // Both amounts are formatted through R.string.mt and then drawn in
                                // size 12 with colour #FF6198 inside the summary line, so they
                                // stand out from the rest of the text.
                                FormatUtils.formatTextViewStyle(depositText, String.format("定金待支付：%s  尾款待支付：%s", deposit, finalPay), "#FF6198",
                                        12, new String[]{deposit, finalPay});
                                holder.setText(R.id.b9x, "支付定金");
                            } else if (order.getDepositInfo().getType() == 2) {
                                tempStr = "等待付尾款";
                                depositText.setVisibility(View.VISIBLE);
                                String deposit = App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(order.getDepositInfo().getDeposit()));
                                String finalPay = App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(order.getDepositInfo().getFinalPay()));
                                FormatUtils.formatTextViewStyle(depositText, String.format("定金已支付：%s  尾款待支付：%s", deposit, finalPay), "#FF6198",
                                        12, new String[]{deposit, finalPay});
                                holder.setText(R.id.b9x, "支付尾款");
                            }
                            holder.setText(R.id.bdt, tempStr);
                            holder.setTextColor(R.id.bdt, ContextCompat.getColor(getContext(), R.color.i2));
                            holder.setVisible(R.id.b7d, false);
                            holder.setVisible(R.id.b9x, true);

                            // The lookup key is orderId when present, otherwise submitId. This is
                            // the same choice onActivityResult makes, so the key matches the id
                            // that updateOrderAddress saved.
                            String pickingOrderId = TextUtils.isEmpty(order.getOrderId()) ? order.getSubmitId() : order.getOrderId();
                            if (!findModifyUpdateOrder(pickingOrderId)) {
                                holder.setVisible(R.id.bg7, true);
                            }
                            // The total for a deposit order is deposit plus final payment plus
                            // postFee. For example, 30 + 70 + 6 shows 106.00.
                            holder.setText(R.id.bgs, getString(R.string.mw, String.format("%.2f", (order.getDepositInfo().getDeposit()
                                    + order.getDepositInfo().getFinalPay() + order.getPostFee()))));
                        } else {
                            // A wait-paid order with no deposit info shows "等待付款", with totalPrice
                            // plus postFee as its total.
                            holder.setText(R.id.bdt, "等待付款");
                            holder.setTextColor(R.id.bdt, ContextCompat.getColor(getContext(), R.color.i2));
                            holder.setVisible(R.id.b7d, false);
                            holder.setVisible(R.id.b9x, true);

                            String originalOrderId = TextUtils.isEmpty(order.getOrderId()) ? order.getSubmitId() : order.getOrderId();
                            if (findModifyUpdateOrder(originalOrderId)) {
                                holder.setVisible(R.id.bg7, false);
                            } else {
                                holder.setVisible(R.id.bg7, true);
                            }
                            holder.setText(R.id.bgs, getString(R.string.mw, String.format("%.2f", (Double.parseDouble(order.getTotalPrice())
                                    + order.getPostFee()))));
                        }

//                       订单编号
                        holder.setText(R.id.b9j, getContext().getResources().getString(R.string.uu, order.getOrderId()));
                        // While the final payment is not yet open, meaning deposit type 2 and
                        // payStartTime in seconds later than the current time in seconds, the tap
                        // only shows a toast. Otherwise it opens CheckDollsActivity in mode 3 to
                        // pay.
                        holder.setOnClickListener(R.id.b9x, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (order.getDepositInfo() != null && order.getDepositInfo().getType() == 2
                                        && order.getDepositInfo().getPayStartTime() > System.currentTimeMillis() / 1000) {
                                    ToastUtil.showToast(mContext, "未到尾款支付时间");
                                } else {
                                    CheckDollsActivity.start(getContext(), 3, order.getOrderId());
                                }
                            }
                        });
                    } else {
                        // The status label comes from UserDollsEntity.getStatusString, and the
                        // colour and button choices below compare that returned text. They depend
                        // on those exact strings.
                        holder.setText(R.id.bdt, UserDollsEntity.getStatusString(order.getStatus()));
                        if (TextUtils.equals(UserDollsEntity.getStatusString(order.getStatus()), "待发货")) {
                            holder.setTextColor(R.id.bdt, ContextCompat.getColor(getContext(), R.color.dd));
                            // For orders waiting to ship, the key uses the same
                            // orderId-then-submitId rule as the wait-paid branches when deciding
                            // whether to show change address.
                            String mOriginalOrderId = TextUtils.isEmpty(order.getOrderId()) ? order.getSubmitId() :
                                    order.getOrderId();
                            if ((findModifyUpdateOrder(mOriginalOrderId))) {
                                holder.setVisible(R.id.bg7, false);
                            } else {
                                holder.setVisible(R.id.bg7, true);
                            }
                        } else if (TextUtils.equals(UserDollsEntity.getStatusString(order.getStatus()), "待收货")) {
                            // Only orders whose status text is "待收货" show the confirm-receipt
                            // button that was hidden at the top of the bind.
                            holder.setTextColor(R.id.bdt, ContextCompat.getColor(getContext(), R.color.bo));
                            holder.setVisible(R.id.bap, true);
                        }
                        holder.setText(R.id.b9j, getContext().getResources().getString(R.string.n_, order.getSubmitId()));
                        holder.setVisible(R.id.b9x, false);
                    }

                    // Runs after every branch, so the "已完成" colour replaces any colour set above.
                    if ("已完成".equals(UserDollsEntity.getStatusString(order.getStatus()))) {
                        holder.setTextColor(R.id.bdt, ContextCompat.getColor(getContext(), R.color.di));
                    }

                    // A non-empty re_submitid shows a reship line. Status 5 labels it as the
                    // reship order number, and any other status labels it as the reship or
                    // original order number.
                    if (!TextUtils.isEmpty(order.getRe_submitid())) {
                        holder.setVisible(R.id.bbk, true);
                        if (order.getStatus() == 5) {
                            holder.setText(R.id.bbk, "重发订单号：" + order.getRe_submitid());
                        } else {
                            holder.setText(R.id.bbk, "重发订单|原订单号：" + order.getRe_submitid());
                        }

                    } else {
                        holder.setVisible(R.id.bbk, false);
                    }

                } catch (Exception e) {
                    // The exception is only printed, so the button styling and the logistics note
                    // below still run for this row.
                    e.printStackTrace();
                }

                // 通知底部
                notifyBtn(holder, order);

                // logisticsLimit is outside the try, so it is shown or hidden even when the main
                // binding failed part way.
                if (!TextUtils.isEmpty(order.logisticsLimit)) {
                    holder.setVisible(R.id.b7e, true);
                    holder.setText(R.id.b7e, order.logisticsLimit);
                } else {
                    holder.setVisible(R.id.b7e, false);
                }
            }

            private void cancelOrderFromDialog(OrderInfo.OrderlistBean order, View view) {
                // Cancels by submitId only. cancelOrder2 reloads the tab on success or shows the
                // server message otherwise.
                cancelOrder2(order.getSubmitId());
            }

            private void showCancelConfirm(final OrderInfo.OrderlistBean order, final View view) {
                // post_pay_type 0 asks to cancel the shipping order with no extra note. Any other
                // value asks to cancel the order and adds a note that paid postage or a
                // free-shipping coupon will be returned.
                String tips;
                String goodsTip = "";
                if (order.post_pay_type == 0) {
                    tips = "是否确认取消当前发货订单？";
                } else {
                    tips = "是否确认取消当前订单？";
                    goodsTip = "*已支付邮费/包邮券将原路退回";
                }
                // showAllowingLoss lets the dialog be shown even after the fragment's state has
                // been saved. An empty tag is used, so several of these dialogs are not told
                // apart.
                MessageDialog.newInstance(R.layout.g5).setTitle(tips).setMsg(goodsTip).setGravity(Gravity.CENTER).setButton("取消", "确定").setOnClickListener(v -> {
                    cancelOrderFromDialog(order, v);
                }).showAllowingLoss(getChildFragmentManager(), "");

            }
        };

    }

    /**
     * Looks up the per-user preference key made from user_id, "_" and MODIFY_UPDATE_ORDER, which
     * holds a JSON array of ids. It returns true only when the id is in that array. For example, a
     * stored ["A1","S2"] with "S2" returns true. An empty preference, or a null or empty id,
     * returns false.
     */
    public boolean findModifyUpdateOrder(String pickingOrderId) {
        String modifyUpdateOrder = (String) SPUtils.get(
                App.mContext, App.myAccount.data.user_id + "_" + MyConstants.MODIFY_UPDATE_ORDER, "");
        LogUtil.i(String.format("订单中心：修改地址的订单号-%s", modifyUpdateOrder),true);
        boolean result = false;
        if (!TextUtils.isEmpty(modifyUpdateOrder)) {
            List<String> list = JSON.parseArray(modifyUpdateOrder, String.class);
            if ((pickingOrderId != null) && !pickingOrderId.isEmpty()) {
                result = list.contains(pickingOrderId);
                if (result) {
                    LogUtil.i(String.format("订单中心：%s订单号存在已修改地址", pickingOrderId),true);
                }
            }
        }
        return result;
    }

    //底部按钮，选择状态
    public void notifyBtn(BaseViewHolder holder, OrderInfo.OrderlistBean orderlistBean) {
        // Must run after the row's visibility is final, because it counts visible children of
        // R.id.fx, and every child must be a TextView for the cast to work. Every child is reset
        // to #333333 text on R.drawable.m7. Then, if more than one is visible, the last visible
        // child is highlighted unless its text is "修改地址". For example, with two of four children
        // visible the later one is highlighted, and with only one visible nothing is highlighted.
        ViewGroup viewGroup = (ViewGroup) holder.getView(R.id.fx);
        TextView selectTv = null;
        int vsiCount = 0;

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            TextView tv = (TextView) viewGroup.getChildAt(i);
            if (tv.getVisibility() == View.VISIBLE) {
                vsiCount++;
                selectTv = tv;
            }

            tv.setTextColor(Color.parseColor("#333333"));
            tv.setBackgroundResource(R.drawable.m7);
        }

        if (vsiCount > 1 && !TextUtils.equals(selectTv.getText(), "修改地址")) {
            selectTv.setTextColor(Color.parseColor("#ffffff"));
            selectTv.setBackgroundResource(R.drawable.shape_order_express_bg);
        }

        // Deposit orders whose payStartTime is still in the future get the m4 background on the
        // pay button. This runs after the highlight step, so it replaces that style.
        if (orderlistBean.getDepositInfo() != null && orderlistBean.getDepositInfo().getPayStartTime() > System.currentTimeMillis() / 1000) {
            holder.setBackgroundRes(R.id.b9x, R.drawable.m4);
        }
    }

    /**
     * Sends the address fields with the session id, whichever of orderId or submitId is set, and
     * postPayType. Code 200 updates the row and records the id so the button stays hidden. Code
     * 302 is ignored silently, any other code shows the server message, and a null reply does
     * nothing.
     */
    private void updateOrderAddress(String orderId, String submitId, int postPayType, AddressEntity.DataBean.AddrsBean addrsBean) {
        App.retrofit.create(IDollsOrderMVP.Model.class).updateAddress(
                App.myAccount.data.sid,
                addrsBean.getPhone(),
                addrsBean.getToname(),
                addrsBean.getProvince(),
                addrsBean.getCity(),
                addrsBean.getArea(),
                addrsBean.getTown(),
                addrsBean.getAddr(),
                orderId,
                submitId,
                postPayType
        ).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResult(@Nullable BaseEntity data, int code) {
                if (data != null) {
                    if (data.code == 200) {
                        ToastUtil.showToast(getContext(), "地址修改成功");
                        // selectedOrder is read when the reply arrives, so the new address is
                        // written onto whatever order was selected last.
                        if (selectedOrder != null) {
                            selectedOrder.setProvince(addrsBean.getProvince());
                            selectedOrder.setCity(addrsBean.getCity());
                            selectedOrder.setArea(addrsBean.getArea());
                            selectedOrder.setTown(addrsBean.getTown());
                            selectedOrder.setAddr(addrsBean.getAddr());
                            selectedOrder.setToname(addrsBean.getToname());
                            selectedOrder.setPhone(addrsBean.getPhone());
                        }
                        if (orderAdapter != null) {
                            orderAdapter.notifyItemChanged(selectedPosition); // 更新指定项
                        }
                        // Reads the same per-user key that findModifyUpdateOrder uses. The key is
                        // built from user_id, so each account keeps its own list of edited orders.
                        String modifyUpdateOrder = (String) SPUtils.get(
                                getContext(), App.myAccount.data.user_id + "_" + MyConstants.MODIFY_UPDATE_ORDER, "");
                        LogUtil.i(String.format("订单中心：已保存修改地址订单号-%s", modifyUpdateOrder),true);
                        // An empty preference starts a new list. Otherwise the stored array is
                        // parsed and appended to. Ids are added without checking for duplicates,
                        // so editing the same order again adds it a second time, which does not
                        // change the contains check in findModifyUpdateOrder.
                        if (TextUtils.isEmpty(modifyUpdateOrder)) {
                            List<String> list = new ArrayList<>();
                            if (!TextUtils.isEmpty(orderId))
                                list.add(orderId);
                            if (!TextUtils.isEmpty(submitId))
                                list.add(submitId);
                            String modifyUpdateOrder2 = JSON.toJSONString(list);
                            LogUtil.i(String.format("订单中心：保存修改地址订单号-%s", modifyUpdateOrder2),true);
                            SPUtils.put(
                                    getContext(), App.myAccount.data.user_id + "_" + MyConstants.MODIFY_UPDATE_ORDER, modifyUpdateOrder2);
                        } else {
                            List<String> list = JSON.parseArray(modifyUpdateOrder, String.class);
                            if (list != null) {
                                if (!TextUtils.isEmpty(orderId))
                                    list.add(orderId);
                                if (!TextUtils.isEmpty(submitId))
                                    list.add(submitId);
                                String modifyUpdateOrder2 = JSON.toJSONString(list);
                                LogUtil.i(String.format("订单中心：保存修改地址订单号-%s", modifyUpdateOrder2),true);
                                SPUtils.put(
                                        getContext(), App.myAccount.data.user_id + "_" + MyConstants.MODIFY_UPDATE_ORDER, modifyUpdateOrder2);
                            }
                        }
                        // Checked against the current data size because the list may have been
                        // reloaded between the tap and this reply.
                        if (clickedPosition >= 0 && clickedPosition < orderAdapter.getData().size()) {
                            orderAdapter.notifyItemChanged(clickedPosition); // 只更新一项
                        }
                    } else if (data.code != 302) {
                        ToastUtil.showToast(getContext(), data.msg);
                    }
                }
            }
        }));
    }

    /**
     * 初始化布局并绑定控件
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates R.layout.ju and binds its views. The returned Unbinder is released in
        // onDestroyView while the adapter itself lives on.
        View view = inflater.inflate(R.layout.ju, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so events stop once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        // Event 2030 reloads only tabs 4 and 9001, and event 154145456 reloads every tab. Both
        // call onRefresh with null, which is allowed because onRefresh does not read its argument.
        switch (event.what) {
            case 2030:
                if (orderType == 4 || orderType == 9001) {
                    onRefresh(null);
                }
                break;
            case 154145456:
                onRefresh(null);
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on a recommended box opens BlindBoxRoomActivity for that box's series id, with "0"
        // as the second argument.
        BlindBoxRoomActivity.start(getContext(), String.valueOf(((RecommendBoxBean.BoxList) recommendAdapter.getData().get(position)).getSeriesId()), String.valueOf(0));
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the next load as an append, so request asks the adapter for the following page and
        // adds it to the end.
        orderAdapter.setRefresh(false);
        request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Marks the next load as a reload from the start before calling request. The layout
        // argument is not read here, so null is accepted.
        orderAdapter.setRefresh(true);
        request();
        LogUtil.d("onRefresh onRefresh:" + orderType);
    }

    /**
     * 创建布局视图后，初始化RecyclerView
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The recommendation grid sits inside the adapter's empty view, so it is seen only when
        // the order list is empty. The first page load starts at the end of this method, once the
        // adapter and the recommendation adapter both exist.
        mRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycle.setAdapter(orderAdapter);
        orderAdapter.setOnLoadMoreListener(this);
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.ix, null);
        ImageView tip_icon = (ImageView) empty.findViewById(R.id.s_);
        TextView tip_info = (TextView) empty.findViewById(R.id.s8);
        tip_icon.setImageResource(R.drawable.afd);
        tip_info.setText("暂无订单哦～");
        orderAdapter.setEmptyView(empty);

        RecyclerView caught_recommend_recycle = empty.findViewById(R.id.ank);
        caught_recommend_recycle.setLayoutManager(new MainGridLayoutManager(getActivity(), 2));
        recommendAdapter = new CaughtDollRecommendAdapter(getContext(), R.layout.ja, new ArrayList<RecommendBoxBean.BoxList>());
        recommendAdapter.setOnItemClickListener(this);
        caught_recommend_recycle.setAdapter(recommendAdapter);
        refreshOnTypeChanged();
    }

    /**
     * 订单类型变化时刷新
     */
    public void refreshOnTypeChanged(){
        // Reloads the tab from the first page. Confirm-receipt and cancel also call it after a
        // successful server reply.
        onRefresh(mRefresh);
        LogUtil.d("onRefresh refreshOnTypeChanged:" + orderType);
    }

    @OnClick({})
    public void onClick(View v) {
        v.getId();

    }

    @Override
    protected void request() {

        // Converts the tab to a server type: 9001 becomes 4, 100 becomes -1, and any other value
        // is sent as is. The page number and size come from the adapter.
        int type = orderType;
        if (orderType == 9001)
            type = 4;
        else if (orderType == 100) {
            type = -1;
        }
        getApi().requestAllNewOrder(App.myAccount.data.sid, type, orderSource, orderAdapter.getNextPage(), orderAdapter.getPageSize()).enqueue(new Tcallback<BaseEntity<OrderInfo>>() {
            @Override
            public void onCallback(BaseEntity<OrderInfo> data, int code) {
                // The refresh indicator stops first on every reply, whether the request worked or
                // failed.
                endRefresh();
                if (code > -1) {
                    if (data.data != null) {
                        orderInfo = data.data;
                        List<OrderInfo.OrderlistBean> tempList = new ArrayList<>();

                        // Tab 9001 never loads more than one page. Tab 4 trusts the server's
                        // "more" string alone. Other tabs also need a non-empty order list, so a
                        // "true" flag with an empty page stops paging.
                        boolean hasMore = false;
                        if (orderType != 9001) {
                            if (orderType == 4) {
                                hasMore = TextUtils.equals("true", orderInfo.getMore());
                            } else {
                                hasMore = TextUtils.equals("true", orderInfo.getMore()) && (orderInfo.getOrderlist() != null
                                        && !orderInfo.getOrderlist().isEmpty());
                            }
                        }

                        // Tabs 9001 and 100 show only wait-paid orders. Each one is flagged with
                        // setWaitPaidOrder(true) so the row binder reads its prepay fields. Tab 4
                        // puts the flagged wait-paid orders first and regular orders after them on
                        // every page, and all other tabs show regular orders only.
                        if (orderType == 9001 || orderType == 100) {
                            if (orderInfo.getWaitPaidOrderList() != null) {
                                for (int i = 0, size = orderInfo.getWaitPaidOrderList().size(); i < size; i++) {
                                    orderInfo.getWaitPaidOrderList().get(i).setWaitPaidOrder(true);
                                }
                                tempList.addAll(orderInfo.getWaitPaidOrderList());
                            }
                        } else if (orderType == 4) {

                            if (orderInfo.getWaitPaidOrderList() != null) {
                                for (int i = 0, size = orderInfo.getWaitPaidOrderList().size(); i < size; i++) {
                                    orderInfo.getWaitPaidOrderList().get(i).setWaitPaidOrder(true);
                                }
                                tempList.addAll(orderInfo.getWaitPaidOrderList());
                            }
                            if (data.data.getOrderlist() != null)
                                tempList.addAll(data.data.getOrderlist());
                        } else {
                            if (data.data.getOrderlist() != null)
                                tempList.addAll(data.data.getOrderlist());
                        }
                        // The adapter either replaces or appends, depending on the flag set by
                        // onRefresh or onLoadMoreRequested. The recommendations are loaded again
                        // after every page that loads.
                        orderAdapter.onLoadSuccess(tempList, hasMore);
                        loadRecommendBox();
                    }
                } else {
                    // A code of -1 or lower reports a load error to the adapter. A reply with no
                    // data and a non-negative code does nothing after stopping the refresh.
                    orderAdapter.onLoadError();
                }
            }
        });
    }

    private void cancelOrder2(String submitId) {
        // Sends only the submitId. A null reply does nothing, and a code other than 200 shows the
        // server message.
        getApi().cancelOrder(submitId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResult(@Nullable BaseEntity data, int code) {
                if (data != null) {
                    if (data.code == 200) {
                        // Reloads from the first page so the cancelled order shows its new status.
                        refreshOnTypeChanged();
                    } else {
                        ToastUtil.showToast(getContext(), data.msg);
                    }
                }
            }
        }));
    }

    private void loadRecommendBox() {
        // The cache key is shared by all accounts and not tied to a user. Once it holds data, the
        // grid is filled from it and the network request is skipped.
        String reqRecommendBoxCache = (String) SPUtils.get(App.mContext, "reqRecommendBox_cache", "");
        if (TextUtils.isEmpty(reqRecommendBoxCache)) {
            getApi().reqRecommendBox(App.myAccount.data.sid, 0, "").enqueue(new Tcallback<BaseEntity<RecommendBoxBean>>() {
                @Override
                public void onCallback(BaseEntity<RecommendBoxBean> data, int code) {
                    if (code > -1) {
                        List<RecommendBoxBean.BoxList> boxList = data.data.getBoxList();
                        recommendAdapter.setNewData(boxList);
                        // The fetched list is saved as JSON under the cache key, so later loads
                        // read it from preferences instead of the server.
                        String s = JSON.toJSONString(boxList);
                        SPUtils.put(App.mContext, "reqRecommendBox_cache", s);
                    }
                }
            });
        } else if (!TextUtils.isEmpty(reqRecommendBoxCache)) {
            // The cached JSON is parsed back into box entries and given to the recommendation
            // grid.
            List<RecommendBoxBean.BoxList> boxList = JSON.parseArray(reqRecommendBoxCache, RecommendBoxBean.BoxList.class);
            recommendAdapter.setNewData(boxList);
        }
    }
}
