/*
 * Runs the order screen where the user picks boxes from a paged server list, fixes a delivery
 * address and an express option, and then either requests shipping for free or pays postage first.
 * setupDollList builds the box adapter and the address header, and must come before requestData
 * and the default-address request, because both results touch that adapter and those header views.
 * Each page goes through callBack. On the first page, callBack fetches shipping coupons and calls
 * updateView, which turns expressConfList into tappable express cards. A card tap recounts the
 * checked boxes in clickSubmitOrder, saves a new address if one is needed, and then calls
 * submitOrder. submitOrder either asks mPresenter to submit, or shows the pay dialog whose WeChat,
 * Alipay or Huawei payment ends in queryOrder and then handleSetAddress. The state these steps
 * share is the boxChecked flags in the adapter data, the mChecks and mAllChecks counters, the
 * address fields, mExpressType, isCoupon and productRmbId.
 */
package com.talrera.module.dolls.dollsorder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityPickerView;
import com.talrera.WheelView.view.WheelView;
import com.talrera.bean.AddressIdEntity;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.BoxMainInfoBean;
import com.talrera.bean.EventTypes;
import com.talrera.bean.MyBoxInfoBean;
import com.talrera.bean.PayEntity;
import com.talrera.bean.TownEntity;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareManager;
import com.talrera.constant.MyConstants;
import com.talrera.flavor.FlavorHelper;
import com.talrera.module.HuaweiDataCallbackActivity;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.coin.buycoin.IBuyCoinMVP;
import com.talrera.module.coin.buycoin.PayResult;
import com.talrera.module.coin.buycoin.QueryProductOrderBean;
import com.talrera.module.coin.buycoin.WeiXinPayInfoBean;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.module.customerService.DollsRecordActivity;
import com.talrera.module.myinfo.userdolls.ExpressEntity;
import com.talrera.module.myinfo.userdolls.UserDollsEntity;
import com.talrera.net.NetCallback;
import com.talrera.net.Tcallback;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.view.RMBTextView;
import com.talrera.view.dialog.EasyDialog;
import com.talrera.voicebroadcast.databinding.HeadCommitAddressBinding;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 提交订单页面 (添加地址，微信/支付宝/华为支付运费)
 */
public class DollsOrderActivity extends BaseActivity<IDollsOrderMVP.Model, DollsOrderPresenter>
        implements IDollsOrderMVP.View, OnLoadMoreListener  {
    /**
     * Values stored in payType, which requestPay compares to pick the payment channel;
     * showPayDialog uses a third value, 2008, for the Huawei flavour.
     */
    public static final int WXPAY = 0;//微信支付
    public static final int ALIPAY = 1;//支付宝支付
    /**
     * rlReceiveInfo starts the address management screen with request code 0, so the REQUEST_CODE
     * branch of onActivityResult is where the chosen address comes back.
     */
    public static final int REQUEST_CODE = 0;
    /**
     * Values of the TYPE extra held in the type field: FromNotice and FromDolls decide what result
     * the back button sets, and FromBoxDetail makes updateDollList pin the box from the intent to
     * the top of the list.
     */
    public static final int FromNotice = 1;
    public static final int FromDolls = 2;
    public static final int FromBoxDetail = 3;
    /**
     * Static flag that onEventMainThread sets to true when event 2001 arrives; nothing in this
     * class clears it.
     */
    public static boolean PAY_CANCEL;
    @BindView(R.id.a0f)
    View bnBack;

    @BindView(R.id.anh)
    RecyclerView rvDoll;

    @BindView(R.id.b78)
    View tv_line;
    @BindView(R.id.b47)
    TextView tvFreeCount2;
    @BindView(R.id.ann)
    RecyclerView rvExpress;
    @BindView(R.id.lk)
    View consBottom;

    @BindView(R.id.ay1)
    TextView tvAnnounce;
    @BindView(R.id.axx)
    TextView tv_all_select;
    /**
     * Values of mExpressType: ExpressNormal is every non-"SF" card including the coupon card, and
     * ExpressFast is the "SF" card.
     */
    public static final int ExpressNormal = 10;//一般快递
    public static final int ExpressFast = 20;//顺丰快递
    /**
     * Only mOptionalExpressType ever holds this value, when the config lists two or more express
     * entries.
     */
    public final int ExpressMultiple = 30;//支持多种快递
    private final int DollLines = 4;//娃娃每行个数
    //编辑地址需要用到的参数
    String selectStreetTownship = "";//街道乡镇
    /**
     * Read from the TYPE extra; when the extra is missing it defaults to 2, FromDolls.
     */
    private int type;//1通知，2我的娃娃，3盲盒详情
    private RecyclerAdapter<BoxMainInfoBean> mDollAdp;
    /**
     * The intent's value is replaced by the server response on every page, and the first page's
     * expressConfList and freeExprCount drive updateView.
     */
    private MyBoxInfoBean mDolls;
    private String orderId;
    /**
     * The recipient and region fields come from the form watchers, the default address or the
     * address management result, and they are what validation, submission and payment read.
     */
    private String newToName, newPhone, newAddr, selectProvince, selectCity, selectDistrict, selectTown;
    /**
     * Sent with every payment request; event 2031 compares it with a removed address id to fall
     * back to the address form.
     */
    private int addressId;
    /**
     * Becomes true when a coupon card or a free-shipping normal card is tapped; a box toggle and
     * an SF tap set it back to false, so the free path has to be chosen again.
     */
    private boolean isCoupon = false;
    private int index;
    /**
     * Payment order number taken from the pay response or a payment event; queryOrder and
     * queryOrderPostage send it to the server.
     */
    private String mOrderId = "";
    public static final String IS_FINISH = "isFinish";
    private String return_bet;
    private int payType;
    /**
     * Number of counting boxes needed for free shipping; it starts at 3 and updateView replaces it
     * with the express config's dollAmount.
     */
    private int mFreeCount = 3;//免邮数量
    /**
     * Price shown in the pay dialog, taken from the express config or the tapped card; it shows
     * "--" until either has set it.
     */
    private String mExpressPrice = "--";
    /**
     * Most boxes one normal express request may hold; it starts at 7 and updateView replaces it
     * with mDolls.freeExprCount.
     */
    private int MaxChecks = 7;
    /**
     * Values of BoxMainInfoBean.original whose free-shipping-flagged boxes still count toward
     * mChecks; filled in initData before any page arrives.
     */
    private ArrayList<Integer> freeShoppingType = new ArrayList<>();
    /**
     * Rebuilt from the checked rows just before paying or submitting, so handleSetAddress can
     * stamp the submit id on exactly those boxes and pass them on.
     */
    private ArrayList<BoxMainInfoBean> mCheckedDolls = new ArrayList<>();
    /**
     * productRmbId is the id sent on the postage or coupon path, and productId is the id for the
     * other payment path and the fallback express id in getExpressId.
     */
    private String productRmbId, productId;
    /**
     * Message what that the Alipay call uses to post its result back to mHandler.
     */
    public static final int SDK_PAY_FLAG = 21;
    private int pay_type = 1;
    private IWXAPI mWxApi;
    /**
     * Starts as "coin" and submitOrder and payRmbDialog set it to "postage"; queryOrderPostage
     * sends it and shows the coupon dialog only while it is "coin".
     */
    private String productType = "coin";
    /**
     * Set by payRmbDialog; it makes showPayDialog pay with productRmbId and lets queryOrder
     * forward the order to handleSetAddress.
     */
    private boolean isPostage = false;
    /**
     * Express cards for the first page; when the page carries a list this is the same object, and
     * a coupon entry may be inserted at index 0.
     */
    private List<ExpressEntity> expressConfList = new ArrayList<>();
    /**
     * Created on the first selectAddress call and reused when it is hidden, so the last province,
     * city and district stay selected.
     */
    private CityPickerView mCityPicker;

    /**
     * These header views are null until setupDollList assigns them from HeadCommitAddressBinding.
     */
    TextView tvRealName;
    View tv_default, consSelectAddr;
    TextView tvPhoneNumber;
    TextView tvReceiveAddr, pleasechoose;
    TextView tv_logistics_limit;
    EditText detailedaddress, edtSendToName, edtPhone;
    RelativeLayout rlReceiveInfo, rlReceiveAddr;
    ConstraintLayout cons_add_addr, cons_default;
    Switch s_default;

    /**
     * Pay dialog from showPayDialog; onPause toggles it and drops the reference.
     */
    private EasyDialog dialog;
    /**
     * Box the detail page passed in; updateDollList swaps it for the matching list instance and
     * puts it first.
     */
    private BoxMainInfoBean fromBoxDetailDoll;

    @Override
    protected int getContentView() {
        // Layout that supplies the views bound by ButterKnife.
        return R.layout.ae;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up in the activity's window, so this has to run after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        //计入包邮件数的商品来源类型
        freeShoppingType.add(0);
        freeShoppingType.add(2);
        freeShoppingType.add(4);
        freeShoppingType.add(13);
        freeShoppingType.add(14);
        freeShoppingType.add(17);
        freeShoppingType.add(18);
        freeShoppingType.add(19);
        freeShoppingType.add(20);
        freeShoppingType.add(21);
        freeShoppingType.add(30);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.q2));
        setStatusBarWordColor(false);
        Intent intent = getIntent();
        // A missing extra means FromDolls (2), so back press then sets a plain RESULT_OK.
        type = intent.getIntExtra(TYPE, 2);
        mDolls = (MyBoxInfoBean) intent.getSerializableExtra("dolls");
        fromBoxDetailDoll = (BoxMainInfoBean) intent.getSerializableExtra("from_box_detail");
        // Back from a notice returns IS_FINISH=false, back from the dolls list returns a plain OK,
        // and back from box detail sets no result before finish.
        bnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == DollsOrderActivity.FromNotice) {
                    Intent intent = new Intent();
                    intent.putExtra(IS_FINISH, false);
                    setResult(RESULT_OK, intent);
                } else if (type == DollsOrderActivity.FromDolls) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
        // The adapter and header must exist before requestData reads the adapter's page and before
        // the address callback touches the header views.
        setupDollList();
        showLoadingProgress();
        requestData();
        // Looks up the user's default address; if none comes back, the form is shown and the
        // region picker opens at once.
        getApi().getDefaulAddr(App.myAccount.data.getUser_id()).enqueue(new Tcallback<BaseEntity<DefaultAddress>>() {
            @Override
            public void onCallback(BaseEntity<DefaultAddress> entity, int code) {
                // Any negative code, a missing body or a body without an address all lead to the
                // empty address form.
                if (code > -1 && entity.data != null && entity.data.getAddress() != null) {
                    //展示地址信息
                    rlReceiveInfo.setVisibility(View.VISIBLE);
                    cons_add_addr.setVisibility(View.GONE);
                    cons_default.setVisibility(View.GONE);
                    updateAddress(entity.data.getAddress());
                } else {
                    //展示地址编辑
                    rlReceiveInfo.setVisibility(View.GONE);
                    cons_add_addr.setVisibility(View.VISIBLE);
                    cons_default.setVisibility(View.VISIBLE);
                    // With no saved address, the region picker opens straight away so the user can
                    // start filling in the new one.
                    DollsOrderActivity.this.selectAddress();
                }
            }

        });

    }

    /**
     * Hides the keyboard, then shows the region picker: an existing hidden picker is reused and
     * reset to the last selection, otherwise a new one is built. "Otherwise" covers both a first
     * call and a picker that is still showing.
     */
    private void selectAddress() {
        APPUtils.hideInputMethod(DollsOrderActivity.this, edtPhone);
        if (mCityPicker != null && !mCityPicker.isShow()) {
            mCityPicker.setIndex(selectProvince, selectCity, selectDistrict);
            mCityPicker.show();
        } else {
            //弹出选择器
            CityConfig cityConfig = new CityConfig.Builder(this)
                    .title("　")
                    .confirTextColor("#FF6198")
                    .cancelTextColor("#000000")
                    .textColor("#303030")
                    .visibleItemsCount(5)
                    .provinceCyclic(false)
                    .cityCyclic(false)
                    .districtCyclic(false)
                    .itemPadding(15)
                    .province(selectProvince)
                    .city(selectCity)
                    .district(selectDistrict)
                    .build();
            mCityPicker = new CityPickerView(cityConfig);
            mCityPicker.setHeadTextSize(18);
            // Self-hide is off; the township callbacks call hide() themselves once a township is
            // confirmed or none come back.
            mCityPicker.setSelfHide(false);
            mCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean selectProvinceBean, CityBean selectCityBean, DistrictBean selectDistrictBean) {
                    // Clear the old township so the text built below does not carry a township
                    // from an earlier pick.
                    selectStreetTownship = "";
                    selectProvince = selectProvinceBean.getName();
                    selectCity = selectCityBean.getName();
                    if (selectDistrictBean != null) {
                        selectDistrict = selectDistrictBean.getName();
                        // The region text holds province, city and district here; a confirmed
                        // township is appended to it later.
                        pleasechoose.setText(selectProvince + selectCity + selectDistrict);
                        LogService.writeLog(DollsOrderActivity.this, "获取乡镇的id：" + selectDistrictBean.getZipcode());
                        //请求乡镇的信息
                        if (!TextUtils.isEmpty(selectDistrictBean.getZipcode())) {
                            requestStreetTownship(selectDistrictBean.getZipcode());
                        }
                    } else {
                        // Without a district bean only province and city are shown, and no
                        // township is requested.
                        pleasechoose.setText(selectProvince + selectCity);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
            mCityPicker.show();
        }
    }

    /**
     * Fetches the townships of a district zipcode and shows them in a wheel dialog; confirming one
     * stores it, appends it to the region text and hides the picker.
     */
    private void requestStreetTownship(String zipcodeId) {
        showLoadingProgress();
        App.retrofit.create(IEditAddrModel.class).requestGetTownListAddr(App.myAccount.data.sid, zipcodeId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<TownEntity>>() {
                    @Override
                    public void onResult(BaseEntity<TownEntity> member, int retCode) {
                        dismissLoadingProgress();
                        if (member != null && member.code == 200 && member.data != null) {
                            // An empty township list skips the dialog and just closes the picker.
                            if (!member.data.getTownList().isEmpty()) {
                                List<String> list = member.data.getTownList();
                                // Preselect the entry equal to the current township, or the first
                                // entry when none matches.
                                int index1 = 0;
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).equals(selectStreetTownship)) {
                                        index1 = i;
                                        break;
                                    }
                                }
                                // Copied into a local that the callback can capture, so it can
                                // fall back to the preselected entry.
                                int index = index1;
                                DialogUtils.showStreetTownship(DollsOrderActivity.this, list, index1, new DialogUtils.IDialogSelectObjData() {
                                    @Override
                                    public void onSelected(EasyDialog dialog, int selected, Object obj) {
                                        // Only selection 1 is handled; any other value leaves the
                                        // township and the picker unchanged.
                                        if (selected == 1) {
                                            if (obj instanceof WheelView) {
                                                WheelView wheelView = (WheelView) obj;
                                                // When the wheel reports no value, the entry that
                                                // was preselected is used.
                                                if (!TextUtils.isEmpty((String) wheelView.getObject())) {
                                                    selectStreetTownship = (String) wheelView.getObject();
                                                } else {
                                                    selectStreetTownship = list.get(index);
                                                }
                                                LogService.writeLog(DollsOrderActivity.this, "最终选择：" + selectStreetTownship);
                                                // Appends to what is shown, so province + city +
                                                // district becomes province + city + district +
                                                // township.
                                                pleasechoose.setText(pleasechoose.getText() + selectStreetTownship);
                                                mCityPicker.hide();
                                            }
                                        }

                                    }
                                });

                            } else {
                                // No townships: close the picker and keep the region text without
                                // a township.
                                if (mCityPicker != null && mCityPicker.isShow()) {
                                    mCityPicker.hide();
                                }
                            }
                        } else if (member != null) {
                            // A non-200 reply also closes the picker; a null reply leaves it
                            // showing.
                            if (mCityPicker != null && mCityPicker.isShow()) {
                                mCityPicker.hide();
                            }
                        }
                    }
                }));

    }

    /**
     * Wires the header views, so it must run after setupDollList has assigned them.
     */
    private void initListener() {
        // Select-all flips every row's boxChecked, including presale and frozen rows that a row
        // tap refuses, and then recounts through updateDollStatus.
        tv_all_select.setOnClickListener(v -> {
            tv_all_select.setSelected(!tv_all_select.isSelected());
            for (BoxMainInfoBean mainInfoBean : mDollAdp.getData()) {
                mainInfoBean.boxChecked = tv_all_select.isSelected();
            }
            mDollAdp.notifyDataSetChanged();
            updateDollStatus();
        });

        // Tapping the region row reopens the picker on the last selection.
        consSelectAddr.setOnClickListener(v -> {
            selectAddress();
        });

        // Opens address management with request code 0 (REQUEST_CODE); the picked address arrives
        // in onActivityResult.
        rlReceiveInfo.setOnClickListener(v -> {
            Intent intent = new Intent(DollsOrderActivity.this, OrderAddrManagementActivity.class);
            intent.putExtra("enter", 3001);
            startActivityForResult(intent, 0);
        });

        // The three watchers keep trimmed copies in newAddr, newToName and newPhone, which
        // validation and submission read instead of the EditTexts.
        detailedaddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                newAddr = detailedaddress.getText().toString().trim();
            }
        });

        edtSendToName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                newToName = edtSendToName.getText().toString().trim();
            }
        });

        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                newPhone = edtPhone.getText().toString().trim();
            }
        });


    }

    /**
     * Requests the adapter's next page of boxes at its page size (20) with fixed filter arguments;
     * callBack handles both the first page and later ones.
     */
    private void requestData() {
        ((IDollsOrderMVP.Model) mModel).reqMyBoxForOrder(App.myAccount.data.sid, mDollAdp.getNextPage(), mDollAdp.getPageSize(), 1, "notSubmit", "0").enqueue(callBack);
    }

    /**
     * Opens the record selector; it also sets payType to WXPAY as a side effect.
     */
    @OnClick({R.id.a3d})
    public void onViewClicked(View view) {
        payType = WXPAY;
        switch (view.getId()) {
            case R.id.a3d:

                DollsRecordActivity.startDollsSelectorActivity(DollsOrderActivity.this, App.myAccount.data.user_id, WXPAY);
                break;
        }
    }

    /**
     * The request code equals addr_type, so the caller's onActivityResult can tell which entry
     * point finished.
     */
    public static void launch(Activity context, String id, int addr_type) {
        Intent intent = new Intent(context, DollsOrderActivity.class);
        intent.putExtra("orderId", id);
        intent.putExtra(TYPE, addr_type);
        context.startActivityForResult(intent, addr_type);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = null;
                    try {
                        // The Alipay result arrives as a Map of strings in msg.obj.
                        payResult = new PayResult((Map<String, String>) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        queryOrder();
                        ToastUtil.showToast(DollsOrderActivity.this, "支付成功");
                    } else {
                        ToastUtil.showToast(DollsOrderActivity.this, "支付取消");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Asks the server for the state of mOrderId; on HTTP 200, and only for a postage payment, the
     * order goes to handleSetAddress. Codes other than 200 and -8 show the response message.
     */
    private void queryOrder() {
        App.retrofit.create(IBuyCoinMVP.Model.class)
                .queryOrderRmb(App.myAccount.data.sid, mOrderId)
                .enqueue(new retrofit2.Callback<BaseEntity<OrderEntity>>() {
                    @Override
                    public void onResponse(Call<BaseEntity<OrderEntity>> call, Response<BaseEntity<OrderEntity>> response) {
                        if (response == null || response.body() == null) {
                            ToastUtil.showToast(DollsOrderActivity.this, "请求失败");
                            return;
                        }

                        if (response.code() == 200) {
                            if (isPostage) {
                                OrderEntity data = response.body().data;
                                handleSetAddress(data);
                            }
                        } else if (-8 != response.code()) {
                            ToastUtil.showToast(DollsOrderActivity.this, response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseEntity<OrderEntity>> call, Throwable t) {
                        ToastUtil.showToast(DollsOrderActivity.this, "请求失败");
                    }
                });
    }

    /**
     * Shows the postage dialog with the amount formatted through R.string.mt. On the Huawei
     * flavour the choice always maps to 2008; otherwise 0 means WXPAY and 1 means ALIPAY, and any
     * other value keeps the previous payType. After that the payment is requested with
     * productRmbId for postage or productId otherwise.
     */
    private void showPayDialog(String tip, String k, String priName) {
        dialog = DialogUtils.showPayPostage(this, tip, getString(R.string.mt, k), priName, new DialogUtils.IDialogSelect() {
            @Override
            public void onSelected(EasyDialog dialog, int selected) {
                if (APPUtils.isHuaweiUnon) {
                    payType = 2008;
                } else {
                    if (selected == 0) {
                        payType = WXPAY;
                    } else if (selected == 1) {
                        payType = ALIPAY;
                    }
                }
                if (isPostage) {
                    requestPay(productRmbId);
                } else {
                    requestPay(productId);
                }
            }
        });
    }

    /**
     * Checks the order on the economic endpoint for the current productType; on code 200 a coupon
     * dialog appears only for "coin", and any other code toasts the server message.
     */
    private void queryOrderPostage() {
        App.economicRetrofit.create(IBuyCoinMVP.Model.class)
                .queryProductOrder(App.myAccount.data.sid, mOrderId, productType)
                .enqueue(new retrofit2.Callback<QueryProductOrderBean>() {
                    @Override
                    public void onResponse(Call<QueryProductOrderBean> call, Response<QueryProductOrderBean> response) {
                        if (response == null || response.body() == null) {
                            ToastUtil.showToast(DollsOrderActivity.this, "请求失败");
                            return;
                        }

                        if (response.body().getCode() == 200) {
                            if (productType.equals("coin")) {
                                DialogUtils.showCoupon(DollsOrderActivity.this, getString(R.string.nl));
                            }
                        } else {
                            ToastUtil.showToast(DollsOrderActivity.this, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<QueryProductOrderBean> call, Throwable t) {
                        ToastUtil.showToast(DollsOrderActivity.this, "无法连接，请检查网络");
                    }
                });
    }

    /**
     * Handles every page of boxes: it marks each box's initial check state, and on the first page
     * it also loads coupons and builds the express cards; later pages are only appended and
     * recounted.
     */
    private Tcallback<BaseEntity<MyBoxInfoBean>> callBack = new Tcallback<BaseEntity<MyBoxInfoBean>>() {
        @Override
        public void onCallback(BaseEntity<MyBoxInfoBean> member, int retCode) {
            dismissLoadingProgress();

            // A failed page only dismisses the loading view and leaves the list as it was.
            if (retCode <= -1) return;

            mDolls = member.data;
            for (BoxMainInfoBean item : mDolls.boxList) {
                // Here isChecked is true for boxes that must start unchecked: presale, not yet
                // submitted (isSubmit 0), or frozen (status 6) without an application; those keep
                // their boxEnable as it came.
                boolean isChecked = item.getPresale() == 1
                        || item.isSubmit == 0
                        || (item.getStatus() == 6 && item.getIsApplySubmit() == 0);

                if (isChecked)
                    item.boxChecked = false;
                else {
                    item.boxEnable = true;
                    item.boxChecked = true;
                }
            }

            // The coupon fetch and express setup run once, on the first page; later pages skip
            // them.
            if (mDollAdp.getNextPage() == 1) {
                if (mDolls != null) {
                    expressConfList = mDolls.expressConfList != null ? mDolls.expressConfList : new ArrayList<ExpressEntity>();
                }
                // The coupon call is asynchronous: updateView(false) first builds the cards from
                // the config, then runs again with the coupon entry added when a valid coupon
                // returns with code 200.
                getApi().getCouponNouseList(App.myAccount.data.sid, "express", "0").enqueue(new Tcallback<BaseEntity<CouponEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<CouponEntity> member, int retCode) {
                        if (member != null && member.data != null && member.code == 200) {
                            // Coupon times are compared in seconds here and multiplied by 1000
                            // only for the log text.
                            long currentTime = System.currentTimeMillis() / 1000;
                            List<CouponEntity.CouponsInfo> couponList = member.data.getCouponList();
                            boolean isHaveCoupon = false;
                            // Every coupon is logged, but only the first one valid at this moment
                            // becomes a card, and the loop breaks after it.
                            for (CouponEntity.CouponsInfo mCouponList : couponList) {
                                StringBuffer stringXX = new StringBuffer();
                                stringXX.append("包邮券：");
                                stringXX.append(mCouponList.getCouponName() + " - ");
                                stringXX.append(mCouponList.getCouponId() + " - ");
                                stringXX.append(FormatUtils.transformToDateY_M_D_H_M_S(mCouponList.getStartTime() * 1000L) + " - ");
                                stringXX.append(FormatUtils.transformToDateY_M_D_H_M_S(mCouponList.getEndTime() * 1000L) + " - ");
                                LogService.writeLog(DollsOrderActivity.this, stringXX.toString());
                                LogUtil.i(stringXX.toString());
                                // The coupon card inherits the "YTO" entry's dollAmount and id;
                                // without a "YTO" entry it gets 3 and 0.
                                int dollAmount = 3;
                                int expressId = 0;
                                if (expressConfList != null) {
                                    for (ExpressEntity item : expressConfList) {
                                        if (TextUtils.equals("YTO", item.getPostname())) {
                                            dollAmount = item.getDollAmount();
                                            expressId = item.getId();
                                            break;
                                        }
                                    }
                                }
                                if (currentTime < mCouponList.getStartTime() || currentTime > mCouponList.getEndTime()) {
                                    continue;
                                } else {
                                    isHaveCoupon = true;
                                    ExpressEntity expressEntity = new ExpressEntity();
                                    // The card's id is the coupon id, which a card tap copies into
                                    // productRmbId; expressId keeps the "YTO" id for getExpressId.
                                    expressEntity.setId(Integer.parseInt(mCouponList.getCouponId()));
                                    expressEntity.setSendname("包邮券");
                                    expressEntity.setExpressId(expressId);
                                    expressEntity.setPostname("FreeCoupon");
                                    expressEntity.setCoupon(true);
                                    // Counts every coupon valid now, so three coupons with one
                                    // expired show as 2 on the card.
                                    expressEntity.setPostageNum(getCouponNumber(couponList));
                                    expressEntity.setDollAmount(dollAmount);
                                    // When the page brought a list, expressConfList is that same
                                    // object held by mDolls, so the coupon entry goes into the page
                                    // data itself at index 0.
                                    expressConfList.add(0, expressEntity);
                                    break;
                                }
                            }
                            updateView(isHaveCoupon);
                        }
                    }
                });
                updateDollList();
                updateView(false);
            } else {
                updateDollList();
                updateDollStatus();
            }
        }
    };

    /**
     * Counts coupons whose window contains the current second; both ends are inclusive, so start
     * == now counts.
     */
    private int getCouponNumber(List<CouponEntity.CouponsInfo> couponList) {
        int couponNumber = 0;

        long currentTime = System.currentTimeMillis() / 1000;
        for (CouponEntity.CouponsInfo mCouponList : couponList) {
            if (currentTime < mCouponList.getStartTime() || currentTime > mCouponList.getEndTime()) {
                continue;
            } else {
                couponNumber++;
            }
        }
        return couponNumber;
    }

    private void updateDollList() {
        if (mDollAdp == null) {
            setupDollList();
        }

        // The cast list is the response's own boxList, so the removals and insertion below change
        // mDolls.boxList too.
        ArrayList<BoxMainInfoBean> boxList = (ArrayList<BoxMainInfoBean>) mDolls.boxList;
        // The counters restart at zero for the new data; updateDollStatus refills them.
        mChecks = 0;
        mAllChecks = 0;

        // When coming from the box detail page, the box with the same orderId is moved to the top.
        // Iterating from the end keeps indexes valid while removing. fromBoxDetailDoll is swapped
        // for the list's own instance, so its checked state is the one shown. It is inserted on the
        // first page only, and if no box matches, the bean from the intent is still inserted.
        if (type == FromBoxDetail && fromBoxDetailDoll != null) {
            BoxMainInfoBean removeDoll = null;
            for (int i = boxList.size() - 1; i >= 0; i--) {
                BoxMainInfoBean box = boxList.get(i);
                if (TextUtils.equals(fromBoxDetailDoll.getOrderId(), box.getOrderId())) {
                    removeDoll = box;
                    fromBoxDetailDoll = box;
                    boxList.remove(removeDoll);
                }
            }
            if (mDollAdp.getNextPage() == 1) {
                boxList.add(0, fromBoxDetailDoll);
            }
        }

        // Server time comes in seconds; the adapter keeps it as a Date so row countdowns use
        // server time instead of the device clock.
        mDollAdp.setDate(new Date(mDolls.getServerTime() * 1000L));
        // Further pages load only when the server's more flag is the string "true".
        mDollAdp.onLoadSuccess(boxList, TextUtils.equals(mDolls.getMore(), "true"));
    }

    /**
     * 总选择数量
     */
    private int mAllChecks;
    /**
     * 免邮选择数量
     */
    private int mChecks;

    /**
     * Recounts the checks: each checked row adds to mAllChecks and also to mChecks, unless it is
     * flagged free-shipping (1) with an original outside freeShoppingType. For example, three
     * checked rows where one has isFreeShipping 1 and original 15 give mAllChecks 3 and mChecks 2,
     * which is below a free count of 3. It then updates the express cards and the enable limits.
     */
    private void updateDollStatus() {
        mChecks = 0;
        mAllChecks = 0;
        for (BoxMainInfoBean mainInfoBean : mDollAdp.getData()) {
            if (mainInfoBean.boxChecked) {
                mAllChecks++;
                if (mainInfoBean.getIsFreeShipping() == 1) {
                    if (freeShoppingType.contains(mainInfoBean.original)) {
                        //免邮
                        mChecks++;
                    }
                } else {
                    //免邮
                    mChecks++;
                }
            }
        }

        // Reaching the free count marks the matching normal cards as free; dropping below it
        // clears them.
        if (mChecks >= mFreeCount) {
            //达到包邮件数时更新快递渠道的包邮状态
            setSelectBoxStatusToUpdateExpress(true);
        } else {
            setSelectBoxStatusToUpdateExpress(false);
        }

        // With no more rows loaded than MaxChecks, it returns here, leaving the enable flags and
        // the select-all indicator as they are.
        if (mDollAdp.getDataSize() <= MaxChecks) {
            return;
        } else {
            //超过可选默认数量，可以勾选，并且只能勾选选中的

            if (mAllChecks >= MaxChecks) {
                //选择已达上限
                for (BoxMainInfoBean dolls : mDollAdp.getData()) {

                    dolls.boxEnable = dolls.boxChecked;
                }
            } else if (this.mAllChecks == MaxChecks - 1) {
                //差一个达到上限时，所有都可选
                for (BoxMainInfoBean dolls : mDollAdp.getData()) {
                    dolls.boxEnable = true;
                }
            }
        }

        // Select-all shows as selected only when every loaded row is checked.
        tv_all_select.setSelected(mDollAdp.getDataSize() == mAllChecks);

    }

    /**
     * Marks every non-"SF" entry whose dollAmount equals mFreeCount as free when b is true and
     * clears all others; the coupon card copies the "YTO" dollAmount, so it can be marked too. It
     * then redraws the express list if one is attached.
     */
    private void setSelectBoxStatusToUpdateExpress(boolean b) {
        for (int i = 0; i < expressConfList.size(); i++) {
            ExpressEntity entity = expressConfList.get(i);
            if (!TextUtils.equals("SF", entity.getPostname()) && entity.getDollAmount() == mFreeCount && b) {
                entity.setSelectBoxFree(true);
            } else {
                entity.setSelectBoxFree(false);
            }
        }


        if (rvExpress != null && rvExpress.getAdapter() != null) {
            rvExpress.getAdapter().notifyDataSetChanged();
        }
    }


    /**
     * The address views are assigned from the header binding and stay null until then.
     */
    private void setupDollList() {
        // Row binding: picture, a status line for presale, not-arrived or frozen rows, an expiry
        // countdown, a source tag, and a tap that toggles the check.
        mDollAdp = new RecyclerAdapter<BoxMainInfoBean>(DollsOrderActivity.this, R.layout.qp) {
            @Override
            protected void convert(BaseViewHolder holder, BoxMainInfoBean item) {
                holder.setImageUrl(R.id.a20, item.getPic());

                TextView tvCountdownStatus = holder.getView(R.id.b2i);//预售 或者 还未到货
                ConstraintLayout constraintLayout = holder.getView(R.id.jp);
                TextView tvCountdown = holder.getView(R.id.b3n);
                TextView tvTag = holder.getView(R.id.azm);

                // Rows are recycled, so the countdown views are hidden first and each branch shows
                // only what it needs.
                hideView(tvCountdown, constraintLayout);
                View selectView = holder.getView(R.id.i7);

                // Presale rows have no checkbox and show a predicted ship date, else the presale
                // text, else nothing.
                if (item.getPresale() == 1) {
                    selectView.setVisibility(View.GONE);
                    showView(tvCountdownStatus);
                    tvCountdownStatus.setVisibility(View.VISIBLE);
                    if (item.getPredictTime() > 0) {
                        //显示预售时间
                        hideView(constraintLayout);
                        tvCountdownStatus.setText(String.format("[预售]%s陆续发货", FormatUtils.transformToDateMD2(item.getPredictTime())));
                    } else {
                        //显示预售文案
                        if (!TextUtils.isEmpty(item.getPreSaleDesc())) {
                            tvCountdownStatus.setText(String.format("[预售]%s", item.getPreSaleDesc()));
                        } else {
                            //不显示预售的东西
                            tvCountdownStatus.setVisibility(View.GONE);
                        }
                    }

                } else {
                    selectView.setEnabled(item.boxEnable);
                    selectView.setActivated(item.boxChecked);

                    // Boxes not yet arrived hide the checkbox and show a waiting message instead
                    // of a countdown.
                    if (item.isSubmit == 0) {
                        selectView.setVisibility(View.GONE);
                        showView(tvCountdownStatus);
                        tvCountdownStatus.setText("还未到货，请耐心等待");
                    } else {
                        selectView.setVisibility(View.VISIBLE);
                        hideView(tvCountdownStatus);
                        showView(tvCountdown);
                        // Status 2 or 5 counts down to the storage end; status 6 counts down to
                        // the freeze end if an application exists, otherwise it hides the
                        // checkbox; any other status shows only the day count.
                        if (item.getStatus() == 2 || item.getStatus() == 5) {
                            holder.setText(R.id.b3n, String.format("%s天后寄存到期", FormatUtils.countdownDay(item.getExprieTime(), date.getTime())));
                        } else if (item.getStatus() == 6) {
                            if (item.getIsApplySubmit() == 1) {
                                holder.setText(R.id.b3n, String.format("%s天后冻结到期", FormatUtils.countdownDay(item.getTheEndTime(), date.getTime())));
                            } else {
                                selectView.setVisibility(View.GONE);
                                holder.setText(R.id.b3n, String.format("已冻结，联系客服恢复发货状态"));
                            }
                        } else {
                            holder.setText(R.id.b3n, FormatUtils.countdownDay(item.getExprieTime(), date.getTime()));
                        }
                    }


                }

                // Original 15 is tagged "其他"; other originals outside freeShoppingType are tagged
                // as gifts, with 16 as an exchange; listed originals get no tag.
                if (item.original == 15) {
                    tvTag.setVisibility(View.VISIBLE);
                    tvTag.setText("其他");
                } else if (!freeShoppingType.contains(item.original)) {
                    //不包含在免邮类型中的，都显示为“活动赠送”的标签
                    tvTag.setVisibility(View.VISIBLE);
                    tvTag.setText("活动赠送");
                    if (16 == item.original) {
                        tvTag.setText("金豆商城兑换");
                    }
                } else {
                    tvTag.setVisibility(View.GONE);
                }

                holder.setText(R.id.b36, item.getName());
                holder.setOnItemClickListener(v -> {
                    // Presale rows and frozen rows without an application only log the tap; any
                    // other row flips its check.
                    if (!(item.getPresale() == 1 || item.getStatus() == 6 && item.getIsApplySubmit() == 0)) {

                        item.boxChecked = !item.boxChecked;

                        // Checking a row that will not count toward free shipping warns the user
                        // but still checks it.
                        if (item.boxChecked && item.getIsFreeShipping() == 1) {
                            if (!freeShoppingType.contains(item.original)) {
                                ToastUtil.showToast(DollsOrderActivity.this, "奖品、赠品和兑换商品不算有效包邮件数");
                            }
                        }
                        updateDollStatus();
                        isCoupon = false;
                        // Only the tapped row is rebound here; other rows pick up changed enable
                        // flags when they are bound again.
                        notifyItemChanged(holder.getAdapterPosition());
                    } else {
                        LogService.writeLog(App.mContext, "选择娃娃无效：presale=" + item.getPresale() + " isApplySubmit:" + item.getIsApplySubmit());
                    }

                });
            }
        };

        // Pages are 20 boxes; refresh mode is on for the first load and is switched off in
        // onLoadMoreRequested.
        rvDoll.setLayoutManager(new LinearLayoutManager(this));
        rvDoll.setAdapter(mDollAdp);
        mDollAdp.setPageSize(20);
        mDollAdp.setOnLoadMoreListener(this);
        mDollAdp.setRefresh(true);

        // The address header is inflated from its binding and added as the adapter's top view, so
        // it scrolls with the box list.
        HeadCommitAddressBinding head = HeadCommitAddressBinding.inflate(LayoutInflater.from(DollsOrderActivity.this));
        rlReceiveInfo = head.rlReceiveInfo;
        rlReceiveAddr = head.rlReceiveAddr;
        tvRealName = head.tvRealName;
        tv_default = head.tvDefault;
        tvReceiveAddr = head.tvReceiveAddr;
        tv_logistics_limit = head.tvLogisticsLimit;
        cons_add_addr = head.consAddAddr;
        edtSendToName = head.actualname;
        edtPhone = head.recipient;
        pleasechoose = head.pleasechoose;
        cons_default = head.consDefault;
        s_default = head.bnDefault;
        tvPhoneNumber = head.tvPhoneNumber;
        detailedaddress = head.detailedaddress;
        consSelectAddr = head.consSelectAddr;

        // Listeners go on only after every header field above has been assigned.
        initListener();

        mDollAdp.setTopView(head.getRoot());

        // The select-all indicator starts selected, matching boxes that callBack checks by
        // default.
        tv_all_select.setSelected(true);
    }

    /**
     * Chooses between a free request and payment. Normal express goes free when mFreeCount is
     * non-zero and mChecks reaches it, or when a coupon is set with a non-empty productRmbId (&&
     * binds before ||). For example, normal, mFreeCount 3, mChecks 3 leads to tryCommitOrder. SF,
     * and any case that fails the test, goes to the pay dialog.
     */
    private void submitOrder() {
        productType = "postage";

        if (mExpressType == ExpressNormal) {
            if (mFreeCount != 0 && mChecks >= mFreeCount || (isCoupon && !TextUtils.isEmpty(productRmbId))) {

                tryCommitOrder();
                return;
            }
        }

        payRmbDialog();
    }

    /**
     * Needs recipient, phone and detail address, and at least one checked box counted by
     * clickSubmitOrder, before it asks for confirmation.
     */
    private void tryCommitOrder() {
        if (TextUtils.isEmpty(newToName)
                || TextUtils.isEmpty(newPhone)
                || TextUtils.isEmpty(newAddr)) {
            ToastUtil.showToast(DollsOrderActivity.this, getString(R.string.o7));
            return;
        }

        if (mAllChecks == 0) {//一个都不选时
            ToastUtil.showToast(DollsOrderActivity.this, "请先选择一个商品");
            return;
        }

        comfireOrder(true, isCoupon);
    }

    /**
     * Asks for confirmation, logs an analytics event for confirm or cancel, and submits only on
     * selection 1; the dialog is dismissed whatever was chosen.
     */
    private void comfireOrder(boolean isAddAddress, boolean useCoupon) {
        DialogUtils.showTwoBtnSimpleDialog(DollsOrderActivity.this, null,
                "是否确认提交，并申请发货？", "取消", "确定",
                (dialog, selected) -> {
                    if (selected == 1) {
                        MobclickAgent.onEvent(DollsOrderActivity.this, "box_details_submit_confirm");
                        commitOrder(isAddAddress, useCoupon);
                    } else if (selected == 0) {
                        MobclickAgent.onEvent(DollsOrderActivity.this, "box_details_submit_cancel");
                    }
                    dialog.dismissDialog();
                });
    }

    /**
     * 提交包邮补运费订单
     */
    private void payRmbDialog() {
        // isPostage is set before validation, so it stays true even when a check below stops the
        // payment.
        isPostage = true;
        if (TextUtils.isEmpty(newToName)
                || TextUtils.isEmpty(newPhone)
                || TextUtils.isEmpty(newAddr)) {
            ToastUtil.showToast(DollsOrderActivity.this, getString(R.string.o7));
            return;
        }

        // Both counters are non-negative, so this only passes when some box is checked.
        if (Math.max(mChecks, mAllChecks) == 0) {
            ToastUtil.showToast(this, "请先选择一个盲盒");
            return;
        }
        productType = "postage";
        StringBuilder sb = new StringBuilder();
        mCheckedDolls.clear();
        for (BoxMainInfoBean checkDoll : mDollAdp.getData()) {
            if (checkDoll.boxChecked) {
                mCheckedDolls.add(checkDoll);
                sb.append(checkDoll.getOrderId()).append(",");
            }
        }
        // Checked order ids joined with commas, trailing comma kept, e.g. "a,b,", which is sent
        // with the payment request.
        orderId = sb.toString();
        String money = mExpressPrice;
        // The amount comes from the tapped card or the config, and R.string.n7 formats it as the
        // dialog's title.
        showPayDialog(null, money, getString(R.string.n7, money));
    }

    /**
     * 提交订单
     */
    private void commitOrder(boolean isAddAddr, boolean useCoupon) {
        // Collects the checked order ids the same way as payRmbDialog and has the presenter submit
        // them with the address. The coupon id is sent only when useCoupon is set, otherwise "0".
        // The concatenated address is only written to the log.
        showLoadingProgress();
        StringBuilder sb = new StringBuilder();
        mCheckedDolls.clear();
        for (BoxMainInfoBean checkDoll : mDollAdp.getData()) {
            if (checkDoll.boxChecked) {
                mCheckedDolls.add(checkDoll);
                sb.append(checkDoll.getOrderId()).append(",");
            }
        }
        String orderIds = sb.toString();
        StringBuilder sb1 = new StringBuilder();
        sb1.append(newToName);
        sb1.append(newPhone);
        sb1.append(selectProvince);
        sb1.append(selectCity);
        sb1.append(selectDistrict);
        sb1.append(selectTown);
        sb1.append(newAddr);
        LogUtil.i(sb1.toString() + "-优惠券：" + (useCoupon ? productRmbId : "0") + "-快递id:" + getExpressId(), true);
        mPresenter.setCatchAddress(App.myAccount.data.sid, orderIds, newToName, newPhone, newAddr, selectProvince, selectCity, selectDistrict, selectTown, "", useCoupon ? productRmbId : "0", getExpressId());
    }

    /**
     * With two or more entries it returns the first match in list order. For normal express, a
     * coupon card gives its expressId, otherwise the first non-"SF" entry gives its id; for fast
     * express, the first "SF" entry. So [coupon(expressId 5), YTO(5), SF(6)] gives 5 for normal
     * and 6 for fast. Fewer entries fall back to productId, and no match gives 0.
     */
    private int getExpressId() {
        if (expressConfList.size() >= 2) {
            for (ExpressEntity item : expressConfList) {
                if (mExpressType == ExpressNormal && "FreeCoupon".equalsIgnoreCase(item.getPostname())) {
                    return item.getExpressId();
                }
                if (mExpressType == ExpressNormal && !"SF".equalsIgnoreCase(item.getPostname())) {
                    return item.getId();
                }
                if (mExpressType == ExpressFast && "SF".equalsIgnoreCase(item.getPostname())) {
                    return item.getId();
                }
            }
        } else {
            return Integer.parseInt(productId);
        }
        return 0;
    }

    /**
     * Builds the express cards: up to three share the width in a grid with one column each, and
     * more scroll horizontally at a fixed 102dp each.
     */
    private void updateViewExpressChange() {
        if (expressConfList != null && expressConfList.size() > 0) {
            consBottom.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.VISIBLE);
            tvFreeCount2.setVisibility(View.VISIBLE);
            if (expressConfList.size() <= 3) {
                rvExpress.setLayoutManager(new GridLayoutManager(DollsOrderActivity.this, expressConfList.size()));
            } else {
                rvExpress.setLayoutManager(new LinearLayoutManager(DollsOrderActivity.this, RecyclerView.HORIZONTAL, false));
            }

            rvExpress.setAdapter(new BaseQuickAdapter<ExpressEntity, com.chad.library.adapter.base.BaseViewHolder>(R.layout.lz,expressConfList) {
                @Override
                protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ExpressEntity item) {
                    if (getData().size() > 3) {
                        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.width = App.dip2px(102);
                            helper.itemView.setLayoutParams(layoutParams);
                        }
                    }

                    // Only the first card gets a 15dp left margin, whichever of the two layout
                    // param types it has.
                    if (helper.getAdapterPosition() == 0) {
                        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                        if (layoutParams instanceof GridLayoutManager.LayoutParams) {
                            GridLayoutManager.LayoutParams layoutParams11 = (GridLayoutManager.LayoutParams) layoutParams;
                            if (layoutParams11 != null) {
                                layoutParams11.leftMargin = App.dip2px(15);
                                helper.itemView.setLayoutParams(layoutParams);
                            }
                        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
                            RelativeLayout.LayoutParams layoutParams11 = (RelativeLayout.LayoutParams) layoutParams;
                            if (layoutParams11 != null) {
                                layoutParams11.leftMargin = App.dip2px(15);
                                helper.itemView.setLayoutParams(layoutParams);
                            }
                        }
                    }
                    RMBTextView tv_money = helper.getView(R.id.b_w);
                    View bg = helper.getView(R.id.m9);
                    TextView tv_postage = helper.getView(R.id.b3s);
                    TextView tvCoupon = helper.getView(R.id.b46);
                    // Every optional view is hidden and the default background restored, because
                    // the cases below show different views on recycled holders.
                    tvCoupon.setVisibility(View.GONE);
                    tv_postage.setVisibility(View.GONE);
                    tv_money.setVisibility(View.GONE);

                    bg.setBackgroundResource(R.drawable.shape_order_express_bg);
                    // Cards are told apart only by postname: "SF" is fast, "FreeCoupon" is the
                    // coupon card, and every other name is normal express.
                    switch (item.getPostname()) {
                        case "SF":
                            tv_postage.setVisibility(View.VISIBLE);
                            tv_money.setVisibility(View.VISIBLE);
                            tv_postage.setText(String.format("闪电发货"));
                            tv_money.setCustomizeText(App.mContext.getString(R.string.mt, item.getPrice()));
                            helper.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // An SF tap takes its own price and id, drops any coupon, and
                                    // goes straight to submission with no box limit check.
                                    mExpressPrice = item.getPrice();
                                    mExpressType = ExpressFast;
                                    isCoupon = false;
                                    productRmbId = String.valueOf(item.getId());
                                    clickSubmitOrder();
                                }
                            });
                            break;
                        case "FreeCoupon":
                            tvCoupon.setVisibility(View.VISIBLE);
                            tvCoupon.setText(String.format("使用包邮券(%d)", item.getPostageNum()));
                            bg.setBackgroundResource(R.drawable.jq);
                            helper.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A coupon tap keeps the last price; productRmbId becomes the
                                    // coupon id, which lets submitOrder take the free path.
                                    mExpressType = ExpressNormal;
                                    isCoupon = item.isCoupon();
                                    productRmbId = String.valueOf(item.getId());
                                    clickSubmitOrder();
                                }
                            });
                            break;
                        default:
                            tv_postage.setVisibility(View.VISIBLE);
                            tv_money.setVisibility(View.VISIBLE);
                            // A normal card marked free shows a free label and the coupon
                            // background instead of its price.
                            bg.setBackgroundResource(item.isSelectBoxFree() ? R.drawable.jq : R.drawable.shape_order_express_bg);
                            tv_postage.setText(String.format("普通发货"));
                            if (item.isSelectBoxFree()) {
                                tv_money.setText("免运费");
                            } else {
                                tv_money.setCustomizeText(App.mContext.getString(R.string.mt, item.getPrice()));
                            }
                            helper.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A free normal card clears productRmbId, so its free path
                                    // depends on the box count; a priced card keeps its id for
                                    // payment. Going over MaxChecks shows a toast instead of
                                    // submitting.
                                    isCoupon = item.isSelectBoxFree();
                                    mExpressPrice = item.getPrice();
                                    mExpressType = ExpressNormal;
                                    productRmbId = item.isSelectBoxFree() ? "" : String.valueOf(item.getId());

                                    if (mAllChecks > MaxChecks) {
                                        ToastUtil.showToast(DollsOrderActivity.this, getString(R.string.sj, String.valueOf(MaxChecks)));
                                    } else {
                                        clickSubmitOrder();
                                    }
                                }
                            });
                            break;
                    }
                }
            });

            // Recounting also marks which normal cards are free and redraws them.
            updateDollStatus();
        }
        // The footer states the current free count even when no express cards exist.
        tvFreeCount2.setText(String.format("*%d件及以上包邮，奖品、赠品和兑换商品不算有效包邮件数 ", mFreeCount));

    }

    /**
     * Recounts mChecks and mAllChecks the same way as updateDollStatus but leaves the enable flags
     * alone. With an address summary showing it submits directly; otherwise the form is validated
     * and saved first, and the save callback submits.
     */
    private void clickSubmitOrder() {
        mChecks = 0;
        mAllChecks = 0;
        for (BoxMainInfoBean mainInfoBean : mDollAdp.getData()) {
            if (mainInfoBean.boxChecked) {
                mAllChecks++;
                if (mainInfoBean.getIsFreeShipping() == 1) {
                    if (freeShoppingType.contains(mainInfoBean.original)) {
                        //免邮
                        mChecks++;
                    }
                } else {
                    //免邮
                    mChecks++;
                }
            }
        }

        if (rlReceiveInfo.getVisibility() == View.VISIBLE) {
            //已经有地址了
            submitOrder();
        } else {
            if (checkAddAddressNew()) {
                // 添加地址
                addAddressNew();
            }
        }

    }

    private void updateView(boolean isHaveCoupon) {

        // No boxes means no express setup; the previous cards and counts stay.
        if (mDolls == null || mDolls.boxList.isEmpty()) return;

        // The server's freeExprCount becomes the box limit for normal express.
        MaxChecks = mDolls.freeExprCount;

        mOptionalExpressType = ExpressNormal;

        // A single entry sets the express type from its postname, copies its price, ids, coupon
        // flag and return_bet, and makes its dollAmount the free count.
        if (APPUtils.isListEmpty(expressConfList)) {
            mOptionalExpressType = ExpressNormal;
        } else if (expressConfList.size() == 1) {
            ExpressEntity entity = expressConfList.get(0);
           mOptionalExpressType =  "SF".equalsIgnoreCase(entity.getPostname()) ? ExpressFast : ExpressNormal;

            pay_type = entity.getPay_type();
            mExpressPrice = entity.getPrice();
            productRmbId = String.valueOf(entity.getId());
            productId = String.valueOf(entity.getId());
            return_bet = entity.getReturn_bet();
            int dollAmount = entity.getDollAmount();
            mFreeCount = dollAmount;
            LogUtil.i(String.format("1 mFreeCount=%s", mFreeCount));
            isCoupon = entity.isCoupon();
        } else {
            mOptionalExpressType = ExpressNormal;
            // Each entry overwrites the price, ids, coupon flag and express type, so the last
            // entry decides them. The free count only lowers: with mFreeCount 3, a "YTO"
            // dollAmount of 5 keeps 3 and one of 2 gives 2.
            for (int i = 0; i < expressConfList.size(); i++) {
                final ExpressEntity entity = expressConfList.get(i);
                 pay_type = entity.getPay_type();
                index = i;
                mExpressPrice = entity.getPrice();
                productRmbId = String.valueOf(entity.getId());
                productId = String.valueOf(entity.getId());
                return_bet = entity.getReturn_bet();
                mOptionalExpressType = ExpressMultiple;
                isCoupon = entity.isCoupon();
                boolean isChecked = TextUtils.equals(entity.getPostname(), "YTO") ? true : false;
                mExpressType = isChecked ?  ExpressNormal :ExpressFast;
                if (isChecked) {
                    int dollAmount = entity.getDollAmount();
                    mFreeCount = Math.min(mFreeCount, dollAmount);
                }
            }
        }

        // 多种快递时保留最后一项对应的快递类型
        mExpressType = mOptionalExpressType == ExpressMultiple ? mExpressType : mOptionalExpressType;

        // Cards are built after the type and counts are settled, because building them recounts
        // and marks free cards.
        updateViewExpressChange();
    }

    @Override
    public void handleSetAddress(OrderEntity data) {
        if (data == null) {
            return;
        }

        if (TextUtils.isEmpty(data.submitId)) {
            ToastUtil.showToast(DollsOrderActivity.this, "订单处理中，3分钟内没处理完可联系客服");
            finish();
            return;
        }
        ToastUtil.showToast(DollsOrderActivity.this, "提交成功");
        for (BoxMainInfoBean item : mCheckedDolls) {
            item.submitId = data.submitId;
        }
        EventBus.getDefault().post(MsgEvent.obtain(1014));
        MyBoxInfoBean sub = new MyBoxInfoBean();
        sub.boxList = this.mCheckedDolls;
        sub.freeExprCount = mFreeCount;

        Intent intent = new Intent(DollsOrderActivity.this, CheckDollsActivity.class);
        intent.putExtra("type", FromDolls);
        intent.putExtra("dolls", sub);
        startActivity(intent);
        finish();
    }

    @Override
    public void showAddrInfo(List<UserDollsEntity.Dolls> data) {

    }

    @Override
    public void hideLoadView() {
        dismissLoadingProgress();
    }

    /**
     * Saves the form as a new address, with the default switch as 0 or 1 and the picked township
     * as the town. On code 200 it keeps the new id and township and goes on to submitOrder; other
     * codes toast the message and a network failure is only logged.
     */
    public void addAddressNew() {

        String phone = newPhone;
        String addr = newAddr;
        String toName = newToName;
        String townArea = selectStreetTownship;
        int isDefault = s_default.isChecked() ? 1 : 0;
        App.retrofit.create(IEditAddrModel.class).requestAddUserAddress(App.myAccount.data.user_id, phone, addr, toName, selectProvince,
                selectCity, selectDistrict, townArea, isDefault).enqueue(new retrofit2.Callback<BaseEntity<AddressIdEntity>>() {
            @Override
            public void onResponse(Call<BaseEntity<AddressIdEntity>> call, Response<BaseEntity<AddressIdEntity>> response) {
                LogService.writeLog(App.mContext, "申请发货：添加地址成功");
                if (response == null || response.body() == null) {
                    return;
                }
                if (response.body().code == 200) {
                    addressId = response.body().data.getId();
                    selectTown = townArea;
                    //添加地址成功之后直接下单
                    submitOrder();
                } else {
                    ToastUtil.showToast(DollsOrderActivity.this, response.body().msg);
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<AddressIdEntity>> call, Throwable t) {
                LogService.writeLog(App.mContext, "申请发货：添加地址失败");
            }
        });
    }

    /**
     * Checks in this order and stops at the first failure with a toast: name, phone present, phone
     * format, region chosen (the text is no longer "请选择"), detail address present, allowed
     * characters, then the name rule in FormatUtils.
     */
    public boolean checkAddAddressNew() {
        String errInfo;

        if (TextUtils.isEmpty(edtSendToName.getText())) {
            ToastUtil.showToast(DollsOrderActivity.this, "请输入收件人姓名");
            return false;
        }

        if (TextUtils.isEmpty(edtPhone.getText())) {
            ToastUtil.showToast(DollsOrderActivity.this, "请输入手机号");
            return false;
        }

        if (!FormatUtils.verifyPhoneNumber(newPhone)) {
            ToastUtil.showToast(DollsOrderActivity.this, "请输入正确的手机号");
            return false;
        }

        if ("请选择".equals(pleasechoose.getText())) {
            ToastUtil.showToast(DollsOrderActivity.this, "请选择所在地区");
            return false;
        }

        if (TextUtils.isEmpty(newAddr)) {
            ToastUtil.showToast(DollsOrderActivity.this, "请输入详细地址");
            return false;
        }

        if (!addrSpecial(newAddr)) {
            ToastUtil.showToast(DollsOrderActivity.this, "请输入正确地址，不要出现特殊字符");
            return false;
        }

        errInfo = FormatUtils.checkReceiveNameCorrect(newToName);
        if (!TextUtils.isEmpty(errInfo)) {
            ToastUtil.showToast(DollsOrderActivity.this, errInfo);
            return false;
        }

        return true;
    }


    /**
     * 校验详细地址
     *
     * @param addr
     * @return
     */
    private boolean addrSpecial(String addr) {
        // The whole string must contain at least one CJK character and use only digits, CJK,
        // spaces, hyphens, Latin letters, the listed brackets, underscores, and ASCII or
        // full-width commas and periods; "长安街1号" passes, while "Main St 1" (no CJK) and "路#1" (the
        // #) fail.
        String check = "^(?=.*?[\u4E00-\u9FA5])[\\d\u4E00-\u9FA5 \\-a-zA-Z\\[\\]\\<\\>\\{\\}\\(\\)\\_\\,\\.\\。\\，]+";
        if (addr.matches(check)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates the postage payment on the economic endpoint for payType, sending product id,
     * comma-joined order ids and addressId. WeChat hands the server data to weiXinPay, Alipay runs
     * the SDK on a new thread with mHandler receiving the result, and 2008 opens the Huawei screen
     * with code 8002. Network failures do nothing, and other payType values send nothing.
     */
    private void requestPay(final String id) {
        if (payType == WXPAY) {
            App.economicRetrofit.create(IBuyCoinMVP.Model.class)
                    .payExpressWx(App.myAccount.data.sid, MyConstants.Postage, id, orderId, addressId)
                    .enqueue(new retrofit2.Callback<WeiXinPayInfoBean>() {
                        @Override
                        public void onResponse(Call<WeiXinPayInfoBean> call, Response<WeiXinPayInfoBean> response) {
                            if (response == null || response.body() == null) {
                                ToastUtil.showToast(App.mContext, "请求失败");
                                return;
                            }

                            if (response.body().getCode() == 200) {
                                weiXinPay(response.body().getData());
                            } else {
                                ToastUtil.showToast(App.mContext, response.body().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<WeiXinPayInfoBean> call, Throwable t) {

                        }
                    });
        } else if (payType == ALIPAY) {
            App.economicRetrofit.create(IBuyCoinMVP.Model.class)
                    .payExpressAli(App.myAccount.data.sid, MyConstants.Postage, id, orderId, addressId)
                    .enqueue(new retrofit2.Callback<BaseEntity<PayEntity>>() {
                        @Override
                        public void onResponse(Call<BaseEntity<PayEntity>> call, Response<BaseEntity<PayEntity>> response) {
                            if (response.body() == null) return;
                            if (response.body().data != null) {
                                // Single quotes in the server's order string become double quotes
                                // before it goes to the Alipay SDK.
                                final String payInfo = response.body().data.ordersign.replace("'", "\"");
                                mOrderId = response.body().data.out_trade_no;
                                //获取OrderID 和  OrderInfo
                                Thread payThread = new Thread() {
                                    public void run() {
                                        FlavorHelper.payByAli(DollsOrderActivity.this, payInfo, mHandler, SDK_PAY_FLAG);
                                    }
                                };
                                payThread.start();
                            } else {
                                ToastUtil.showToast(App.mContext, response.body().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseEntity<PayEntity>> call, Throwable t) {

                        }
                    });
        } else if (payType == 2008) {
            App.economicRetrofit.create(IBuyCoinMVP.Model.class)
                    .payExpresshuawei(App.myAccount.data.sid, MyConstants.Postage, id, orderId, addressId)
                    .enqueue(new retrofit2.Callback<BaseEntity<PayEntity>>() {
                        @Override
                        public void onResponse(Call<BaseEntity<PayEntity>> call, Response<BaseEntity<PayEntity>> response) {
                            if (response.body() == null) return;
                            if (response.body().data != null) {
                                mOrderId = response.body().data.out_trade_no;

                                // The out_trade_no is written into the Huawei request so the
                                // success event can query the same order.
                                response.body().data.payreq.setOriderId(mOrderId);
                                HuaweiDataCallbackActivity.start(DollsOrderActivity.this, 8002, response.body().data.payreq);
                            } else {
                                ToastUtil.showToast(App.mContext, response.body().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseEntity<PayEntity>> call, Throwable t) {

                        }
                    });
        }
    }


    /**
     * Builds the WeChat PayReq from the server's fields and the configured app id, and remembers
     * the order number so the WeiXinPaySuccess event can query it.
     */
    private void weiXinPay(WeiXinPayInfoBean.Data data) {
        ShareCofig config = ShareManager.getInstance().getConfig("wechat");
        mWxApi = WXAPIFactory.createWXAPI(DollsOrderActivity.this, config.getAppid());
        System.out.println("---mWxApi-->>" + config.getAppid());
        if (null != mWxApi) {
            PayReq request = new PayReq();
            request.appId = config.getAppid();
            request.partnerId = data.getPartnerid();
            mOrderId = data.getOrderNum();
            request.prepayId = data.getPrepayid();
            request.packageValue = data.getPackageValue();
            request.nonceStr = data.getNoncestr();
            request.timeStamp = data.getTimestamp();
            request.sign = data.getSign();
            mWxApi.sendReq(request);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    // 选择地址
                    rlReceiveInfo.setVisibility(View.VISIBLE);
                    cons_add_addr.setVisibility(View.GONE);
                    cons_default.setVisibility(View.GONE);
                    addressId = data.getIntExtra("addressID", 0);
                    newToName = data.getStringExtra("to_name");
                    newAddr = data.getStringExtra("addr");
                    newPhone = data.getStringExtra("phone");
                    AddressEntity.DataBean.AddrsBean addrsBean = (AddressEntity.DataBean.AddrsBean) data.getSerializableExtra("addressbean");
                    if (addrsBean != null) {
                        selectProvince = addrsBean.getProvince();
                        selectCity = addrsBean.getCity();
                        selectDistrict = addrsBean.getArea();
                        selectTown = addrsBean.getTown();
                    }
                    if (addrsBean != null && addrsBean.getIs_default() == 1) {
                        tv_default.setVisibility(View.VISIBLE);
                    } else {
                        tv_default.setVisibility(View.GONE);
                    }
                    if (addrsBean != null && !TextUtils.isEmpty(addrsBean.logisticsLimit)) {
                        tv_logistics_limit.setVisibility(View.VISIBLE);
                        tv_logistics_limit.setText(addrsBean.logisticsLimit);
                    } else {
                        tv_logistics_limit.setVisibility(View.GONE);
                    }
                    tvReceiveAddr.setText(newAddr);
                    tvRealName.setText(newToName);
                    tvPhoneNumber.setText(newPhone);
                    rlReceiveAddr.setVisibility(View.VISIBLE);
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Copies a saved address into the fields used for submission. If the detail address already
     * begins with the full region it is shown as it is; otherwise the region is put in front, so a
     * region of "广东省深圳市南山区", an empty town and "科技路1号" show as "广东省深圳市南山区科技路1号".
     */
    private void updateAddress(AddressEntity.DataBean.AddrsBean addrsBean) {
        addressId = addrsBean.getId();
        newToName = addrsBean.getToname();
        newAddr = addrsBean.getAddr();
        newPhone = addrsBean.getPhone();
        selectProvince = addrsBean.getProvince();
        selectCity = addrsBean.getCity();
        selectDistrict = addrsBean.getArea();
        selectTown = addrsBean.getTown();
        if (!TextUtils.isEmpty(newAddr)) {
            if (newAddr.contains(addrsBean.getProvince() + addrsBean.getCity() + addrsBean.getArea() + addrsBean.getTown())) {
                tvReceiveAddr.setText(newAddr);
            } else {
                tvReceiveAddr.setText(addrsBean.getProvince() + addrsBean.getCity() + addrsBean.getArea() + addrsBean.getTown() + addrsBean.getAddr());
            }
        }
        if (!TextUtils.isEmpty(addrsBean.logisticsLimit)) {
            tv_logistics_limit.setVisibility(View.VISIBLE);
            tv_logistics_limit.setText(addrsBean.logisticsLimit);
        } else {
            tv_logistics_limit.setVisibility(View.GONE);
        }
        tvRealName.setText(newToName);
        tvPhoneNumber.setText(newPhone);
        rlReceiveAddr.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (dialog != null) {
            dialog.toggleDialog();
            dialog = null;
        }
    }

    /**
     * WeChat success arrives on the event bus; the order number stored by weiXinPay is then
     * queried.
     */
    public void onEventMainThread(EventTypes.WeiXinPaySuccess success) {
        ToastUtil.showToast(App.mContext, "支付成功");
        queryOrder();
    }

    /**
     * Huawei success is handled the same way, using the out_trade_no stored in requestPay.
     */
    public void onEventMainThread(EventTypes.HuaweiPaySuccess success) {
        ToastUtil.showToast(App.mContext, "支付成功");
        queryOrder();
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        int what = event.what;
        if (what == 2008) {
            mOrderId = (String) event.obj;
            queryOrderPostage();
        } else if (what == 2013) {
            mOrderId = (String) event.obj;
            queryOrder();
        } else if (what == 2001) {
            ToastUtil.showToast(this, "支付取消");
            PAY_CANCEL = true;
            EventBus.getDefault().post(2001);
        } else if (what == 2031) {
            int adderessManageId = (int) event.obj;
            if (addressId == adderessManageId) {
                rlReceiveInfo.setVisibility(View.GONE);
                cons_add_addr.setVisibility(View.VISIBLE);
                cons_default.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        mDollAdp.setRefresh(false);
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending messages keeps a late Alipay result from reaching this activity after
        // it is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Both start at 0, which equals neither ExpressNormal nor ExpressFast, until updateView or a
     * card tap sets them.
     */
    private int mExpressType;
    private int mOptionalExpressType;

    /**
     * Intent key for the entry point, read into type in initData and written by launch.
     */
    public static final String TYPE = "type";
}
