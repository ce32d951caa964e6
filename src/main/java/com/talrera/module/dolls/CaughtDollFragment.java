/*
 * Shows one tab of the user's owned boxes as a paged two-column grid, and shows a recommendation
 * grid when the list is empty. onCreate builds both adapters and turns the "index" argument into
 * submitState. onViewCreated sets up the views and starts the first load. request fetches pages
 * from reqUserDolls with submitState and feeds them to boxAdapter. An empty page triggers
 * loadRecommendBoxes, which reads from a preferences cache or from the network. Pull-to-refresh,
 * load-more, and EventBus events 1014 and 2064 all go through request. Tapping a row opens the
 * details screen, the commit button opens the order screen, and a spinning button on qualifying
 * rows opens a red-package share dialog.
 */
package com.talrera.module.dolls;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.BoxMainInfoBean;
import com.talrera.bean.MyBoxInfoBean;
import com.talrera.bean.RecommendBoxBean;
import com.talrera.bean.RedPackageEntity;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.RefreshFragment;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.common.adapter.SpanSize;
import com.talrera.module.dolls.dollsorder.DollsOrderActivity;
import com.talrera.module.main.CaughtDollRecommendAdapter;
import com.talrera.module.myinfo.userdolls.WawaDetailsActivity;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.net.NetCallback;
import com.talrera.net.Tcallback;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.SPUtils;
import com.talrera.util.ShareMiniProgramUtitls;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.BabushkaText;
import com.talrera.view.CusRefreshLayout;
import com.talrera.view.CustomRotateAnim;
import com.talrera.view.MainGridLayoutManager;
import com.talrera.view.dialog.EasyDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CaughtDollFragment extends RefreshFragment
        implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * ButterKnife fills these views in onCreateView and clears them in onDestroyView, so they are
     * only valid while the view exists; async callbacks that touch them run the risk of finding
     * them null.
     */
    @BindView(R.id.aiz)
    RecyclerView       recycle;
    @BindView(R.id.atd)
    CusRefreshLayout   swipe;
    @BindView(R.id.al8)
    ConstraintLayout   rlInfoTitle;
    @BindView(R.id.a0f)
    ImageView          iv_back;
    @BindView(R.id.azl)
    TextView           tv_box_title;
    @BindView(R.id.b1f)
    BabushkaText       tvCount;// 合计数量
    @BindView(R.id.bhx)
    View               v_bg_1;
    @BindView(R.id.ey)
    View               bn_commit;

    /**
     * Holds every page loaded so far; created in onCreate with a page size of 20. Its data decides
     * whether the empty view shows and is the source filterStatusTwoBoxes scans.
     */
    private RecyclerAdapter<BoxMainInfoBean> boxAdapter;
    /**
     * Starts as an empty object so the details and order screens get a non-null extra before the
     * first response; after that each successful page response replaces it, so it reflects the
     * latest page's metadata.
     */
    private MyBoxInfoBean                    myBoxInfo;
    /**
     * Inflated in onViewCreated before the first request and handed to boxAdapter as its empty
     * view; it also hosts the recommendation grid, so recommendations are visible only while the
     * box list is empty.
     */
    private View                             emptyView;
    /**
     * Recommendation grid adapter inside the empty view; its item clicks go to onItemClick, which
     * indexes into its data by position.
     */
    private CaughtDollRecommendAdapter       recommendAdapter;
    private SimpleDateFormat                 dateFormat;
    /**
     * Read from the "fromType" argument in onViewCreated; 1 hides the header background, back
     * arrow and title and recolours the header, while any other value only hides the back arrow.
     */
    private int                              fromType     = 0;            // 记录从哪个菜单来的

    /**
     * fromType and index both go into the arguments Bundle; onCreate reads index into tabIndex.
     */
    public static CaughtDollFragment newInstance(int fromType, int index) {
        CaughtDollFragment fragment = new CaughtDollFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", fromType);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Walks all items loaded so far, across every page, and keeps those whose status is 2 in
     * adapter order; with statuses [2, 1, 2, 6] it returns the first and third items, and with no
     * match or no data it returns an empty list.
     */
    private ArrayList<BoxMainInfoBean> filterStatusTwoBoxes(BoxMainInfoBean bean) {
        ArrayList<BoxMainInfoBean> statusTwoBoxes = new ArrayList<>();
        for (BoxMainInfoBean box : boxAdapter.getData()) {
            if (box.getStatus() == 2) {
                statusTwoBoxes.add(box);
            }
        }
        return statusTwoBoxes;
    }

    /**
     * Before starting the details screen it overwrites myBoxInfo.boxList with the status-2 items,
     * so that list and not the raw page list travels as "dolls"; the tapped bean goes separately
     * as "doll" and may itself have another status.
     */
    private void showDollDetails(BoxMainInfoBean bean) {
        Intent intent = new Intent(getActivity(), WawaDetailsActivity.class);
        myBoxInfo.boxList = filterStatusTwoBoxes(bean);
        intent.putExtra("dolls", myBoxInfo);
        intent.putExtra("doll", bean);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    /**
     * Sends whatever myBoxInfo currently holds: the last page response, or, after a row was
     * tapped, that response with boxList already narrowed to status-2 items by showDollDetails.
     */
    private void openDollsOrder() {
        Intent intent = new Intent(getActivity(), DollsOrderActivity.class);
        intent.putExtra("dolls", myBoxInfo);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    /**
     * 获取红包，动态按纽
     *
     * @param orderId
     * @param subType
     */
    private void requestRedPackage(String orderId, int subType) {
        LogUtil.i("盒柜界面流星雨-红包弹窗：请求红包数据", true);

        // subType 13 maps to red type 1 and every other value to 0, and the share path below
        // repeats the same mapping; rows only call this with original 13 or 0, giving 1 or 0.
        App.retrofit.create(IWawaMVP.Model.class)
                .getRedPackage(App.myAccount.data.sid, orderId, subType == 13 ? 1 : 0, null, 0)
                .enqueue(new NetCallback<BaseEntity<RedPackageEntity>>(
                new BaseCallBack<BaseEntity<RedPackageEntity>>() {
                    @Override
                    public void onResult(BaseEntity<RedPackageEntity> entity, int reason) {
                        // A null entity does nothing; a non-200 code, missing data or missing
                        // shareRed shows the expired toast and stops before any dialog is built.
                        if (entity != null) {
                            if (entity.code != 200 || entity.data == null
                                    || entity.data.getShareRed() == null) {
                                ToastUtil.showToast(getContext(), "红包已过期");
                                return;
                            }

                            // Held final because the dialog callback below reads it after onResult
                            // has returned.
                            final RedPackageEntity.ShareRedBean shareRed = entity.data.getShareRed();
                            LogUtil.i("盒柜界面流星雨-红包弹窗：显示红包弹窗", true);
                            DialogUtils.showOpenRedPackage(getContext(),
                                    shareRed.getSharePopPic(), new DialogUtils.IDialogSelect() {
                                        @Override
                                        public void onSelected(EasyDialog dialog, int button) {
                                            // Button 0 builds the title and path and shares them
                                            // without dismissing the dialog; button 1 dismisses;
                                            // any other button value is ignored.
                                            if (button == 0) {
                                                String wxTitle = "";
                                                // With no share title a default text carrying the
                                                // position is used; otherwise every "#" in the title
                                                // becomes the position, so a title "第#个" with
                                                // position 3 reads "第3个".
                                                if (TextUtils.isEmpty(shareRed.getShareTitle())) {
                                                    wxTitle = String.format("快来抢！第%s个人领取的红包最大！",
                                                            shareRed.getMaxRedPacketPosition());
                                                } else {
                                                    wxTitle = shareRed.getShareTitle().replace("#",
                                                            String.valueOf(
                                                                    shareRed.getMaxRedPacketPosition()));
                                                }

                                                // The path carries version, platform, order id, the
                                                // current user id as shareFrom, redType 0 or 1 from
                                                // the same subType rule, and a fixed invitorType of
                                                // 7.
                                                String wxUrl = String.format(
                                                        "/pages/shareRedPackage/main?version=%s&os=%s&orderId=%s"
                                                                + "&shareFrom=%s&redType=%d&invitorType=7",
                                                        App.curVersion, App.platForm, orderId,
                                                        App.myAccount.data.user_id,
                                                        subType == 13 ? 1 : 0);

                                                // The share image is sharePic when present, falling
                                                // back to actHeadPic when sharePic is empty.
                                                if (TextUtils.isEmpty(shareRed.getSharePic())) {
                                                    ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(
                                                            (BaseActivity) getActivity(), wxTitle,
                                                            wxUrl, shareRed.getActHeadPic());
                                                } else {
                                                    ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(
                                                            (BaseActivity) getActivity(), wxTitle,
                                                            wxUrl, shareRed.getSharePic());
                                                }
                                                LogUtil.d(wxTitle + "\n" + wxUrl);
                                            } else if (button == 1) {
                                                dialog.dismissDialog();
                                            }
                                        }
                                    }).toggleDialog();
                        }
                    }
                }));
    }

    private final long    cutoffTimestamp = 1382400000L;
    /**
     * 记录父类fragment的下标
     */
    private       int     tabIndex        = 0;
    /**
     * tab对应请求参数
     */
    private       String  submitState     = "notSubmit";
    /**
     * Starts empty and is the list recommendAdapter is built with; the network path in
     * loadRecommendBoxes replaces it, while the cache path sets adapter data without touching this
     * field.
     */
    private List<RecommendBoxBean.BoxList> recommendBoxes = new ArrayList<>();

    /**
     * Called from request whenever a page comes back null or empty. A non-empty cached JSON string
     * is parsed and shown directly. Otherwise it fetches, shows the result and stores it as JSON
     * under the same key, so this method does not fetch again once a cache entry exists.
     */
    private void loadRecommendBoxes() {
        final String jsonData =
                (String) SPUtils.get(App.mContext, "reqRecommendBox_cache", "");

        if (TextUtils.isEmpty(jsonData)) //没有缓存
        {
            getApi().reqRecommendBox(App.myAccount.data.sid, 0, "")
                    .enqueue(new Tcallback<BaseEntity<RecommendBoxBean>>() {
                        @Override
                        public void onCallback(BaseEntity<RecommendBoxBean> rsp, int rspDataSize) {

                            // Only this branch reads rsp.data; both branches then set the empty
                            // view from boxAdapter's data, while the cache branch leaves the empty
                            // view's visibility as it was.
                            if (rspDataSize > -1) {
                                recommendBoxes = rsp.data.getBoxList();
                                recommendAdapter.setNewData(recommendBoxes);
                                if (null != swipe) {
                                    swipe.canScrollVertically(0);
                                }
                                // Serialised from the same list just shown, so the cache branch
                                // can read it back with parseArray as BoxList items.
                                String s = JSON.toJSONString(recommendBoxes);
                                SPUtils.put(App.mContext, "reqRecommendBox_cache", s);
                                recommendAdapter.notifyDataSetChanged();
                                // Visible only while boxAdapter has no items; with an empty first
                                // page the empty view, and the recommendations inside it, become
                                // visible.
                                emptyView.setVisibility(
                                        boxAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                            } else {
                                emptyView.setVisibility(
                                        boxAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                            }
                        }
                    });
        } else {
            if (!TextUtils.isEmpty(jsonData)) {
                // Restores the list written by the network branch; the parsed list goes only to
                // the adapter.
                List<RecommendBoxBean.BoxList> dataList = JSON.parseArray(jsonData,
                        RecommendBoxBean.BoxList.class);
                recommendAdapter.setNewData(dataList);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so showDollDetails and openDollsOrder always have an object to send, even
        // before any response arrives.
        myBoxInfo = new MyBoxInfoBean();
        dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");//这个是你要转成后的时间的格式

        (boxAdapter = new RecyclerAdapter<BoxMainInfoBean>(getContext(), R.layout.pb) {
            @Override
            protected void convert(BaseViewHolder helper, final BoxMainInfoBean item) {
                //设置item内容

                RelativeLayout rlItem = helper.getView(R.id.aly);
                // Fresh params copied from the current size so margins from an earlier bind of a
                // recycled row never carry over.
                RelativeLayout.LayoutParams lp =
                        new RelativeLayout.LayoutParams(rlItem.getLayoutParams());
                // Margins mirror by position parity: position 0 gets 18dp left and 6dp right,
                // position 1 gets 6dp left and 18dp right, both with 20dp top, giving wide outer
                // and narrow inner gaps across two columns.
                if (helper.getLayoutPosition() % 2 == 1) {
                    lp.setMargins(ALDisplayMetricsManager.dip2px(mContext, 6), ALDisplayMetricsManager.dip2px(mContext, 20),
                            ALDisplayMetricsManager.dip2px(mContext, 18), 0);
                } else {
                    lp.setMargins(ALDisplayMetricsManager.dip2px(mContext, 18), ALDisplayMetricsManager.dip2px(mContext, 20),
                            ALDisplayMetricsManager.dip2px(mContext, 6), 0);
                }
                rlItem.setLayoutParams(lp);

                ImageView img = helper.getView(R.id.a22);
                APPUtils.setPercentSize(img, 1, 46.7f);
                // An empty picture URL falls back to the launcher drawable so a recycled row never
                // keeps the previous item's image.
                if (!TextUtils.isEmpty(item.getPic())) {
                    ImageUtil.loadImg(img, item.getPic());
                } else {
                    ImageUtil.loadImg(img, R.drawable.app_launcher);
                }

                TextView tvcoinpay = helper.getView(R.id.b2_);
                tvcoinpay.setTextColor(ContextCompat.getColor(getContext(), R.color.d6));

                // Defaults for every bind: auto-open line hidden, new badge gone, plain r3
                // background and no padding on the label; later branches only change what their
                // case needs.
                helper.setVisible(R.id.b9b, false);

                TextView tvNew = helper.getView(R.id.bcj);
                TextView txt = helper.getView(R.id.b3k);
                txt.setBackgroundResource(R.drawable.r3);
                txt.setPadding(0, 0, 0, 0);
                tvNew.setVisibility(View.GONE);
                // Presale rows show a predicted ship date when predictTime is positive, else the
                // presale description, else hide the label; then they switch to the padded p3
                // pill. Statuses 4, 7, 8 and 3 below then replace that text.
                if (item.getPresale() == 1) {
                    helper.setVisible(R.id.b3k, true);
                    if (item.getPredictTime() > 0) {
                        helper.setText(R.id.b3k, String.format("预售：%s陆续发货",
                                FormatUtils.transformToDateMD2(item.getPredictTime())));
                    } else {
                        if (!TextUtils.isEmpty(item.getPreSaleDesc())) {
                            helper.setText(R.id.b3k,
                                    String.format("预售：%s", item.getPreSaleDesc()));
                        } else {
                            helper.setVisible(R.id.b3k, false);
                        }
                    }
                    helper.setTextColor(R.id.b3k,
                            getActivity().getResources().getColor(R.color.cu));
                    txt.setBackgroundResource(R.drawable.p3);
                    txt.setPadding(App.dip2px(7), App.dip2px(3), App.dip2px(7), App.dip2px(3));
                    // Status 1 shows the auto-open line: "今日" if isToday holds for autoOpenTime
                    // and "明日" for any other time. The seconds value is multiplied by 1000 for the
                    // clock formatter, and original 5 swaps box wording for egg wording.
                    if (item.getStatus() == 1) {
                        helper.setVisible(R.id.b9b, true);
                        String s1 = FormatUtils.isToday(item.getAutoOpenTime()) ? "今日" : "明日";
                        String tip = "拆盒";
                        if (item.original == 5) {
                            tip = "拆蛋";
                        }
                        helper.setText(R.id.b9b,
                                s1 + FormatUtils.transformToDateH_M(item.getAutoOpenTime() * 1000L)
                                        + "自动" + tip);
                    } else if (item.getStatus() == 4) {
                        helper.setVisible(R.id.b9b, false);
                        helper.setText(R.id.b3k, String.format("%s 已作废",
                                FormatUtils.transformToDateYMDHMSPoint(item.getTheEndTime() * 1000L)));
                        txt.setBackgroundResource(R.drawable.r3);
                        helper.setTextColor(R.id.b3k,
                                ContextCompat.getColor(getContext(), R.color.el));
                    } else if (item.getStatus() == 7 || item.getStatus() == 8) {
                        helper.setVisible(R.id.b9b, false);
                        helper.setText(R.id.b3k, String.format("%s 已兑换",
                                FormatUtils.transformToDateYMDHMSPoint(item.getExchangeTime() * 1000L)));
                        txt.setBackgroundResource(R.drawable.r3);
                        helper.setTextColor(R.id.b3k, ContextCompat.getColor(getContext(), R.color.el));
                    } else if (item.getStatus() == 3) {
                        helper.setVisible(R.id.b9b, false);
                        helper.setText(R.id.b3k, String.format("%s 已过期",
                                FormatUtils.transformToDateYMDHMSPoint(item.getTheEndTime() * 1000L)));
                        txt.setBackgroundResource(R.drawable.r3);
                        helper.setTextColor(R.id.b3k,
                                getActivity().getResources().getColor(R.color.el));
                    }
                } else {
                    // Non-presale rows show a frozen countdown from theEndTime against the
                    // adapter's date, and the tail text changes to gold exchange when gold is
                    // positive; zero or negative gold keeps the recycle wording.
                    if (item.getStatus() == 6) {
                        String tip = "过期后系统回收";
                        if (item.getGold() > 0) {
                            tip = "过期后系统自动兑换金币";
                        }
                        helper.setText(R.id.b3k, String.format("冻结：%s天，%s",
                                FormatUtils.countdownDay(item.getTheEndTime(), date.getTime()), tip));
                        helper.setTextColor(R.id.b3k,
                                getActivity().getResources().getColor(R.color.i2));
                    } else if (item.getStatus() == 2 || item.getStatus() == 5) {
                        helper.setText(R.id.b3k,
                                String.format("寄存：%s天，到期后进入冻结",
                                        FormatUtils.countdownDay(item.getExprieTime(),
                                                date.getTime())));
                        helper.setTextColor(R.id.b3k,
                                getActivity().getResources().getColor(R.color.i2));
                    } else if (item.getStatus() == 1) {
                        helper.setVisible(R.id.b9b, true);
                        String s1 = FormatUtils.isToday(item.getAutoOpenTime()) ? "今日" : "明日";
                        String tip = "拆盒";
                        if (item.original == 5) {
                            tip = "拆蛋";
                        }
                        helper.setText(R.id.b9b,
                                s1 + FormatUtils.transformToDateH_M(item.getAutoOpenTime() * 1000L)
                                        + "自动" + tip);
                        helper.setText(R.id.b3k,
                                String.format("寄存：%s天，到期后进入冻结",
                                        FormatUtils.countdownDay(item.getExprieTime(),
                                                date.getTime())));
                        helper.setTextColor(R.id.b3k,
                                getActivity().getResources().getColor(R.color.i2));
                    } else if (item.getStatus() == 4) {
                        helper.setTextColor(R.id.b3k,
                                ContextCompat.getColor(getContext(), R.color.el));
                        helper.setText(R.id.b3k, String.format("%s 已作废",
                                FormatUtils.transformToDateYMDHMSPoint(item.getTheEndTime() * 1000L)));
                        txt.setBackgroundResource(R.drawable.r3);
                        txt.setPadding(App.dip2px(7), App.dip2px(3), App.dip2px(7), App.dip2px(3));
                    } else if (item.getStatus() == 7 || item.getStatus() == 8) {
                        helper.setTextColor(R.id.b3k, ContextCompat.getColor(getContext(), R.color.el));
                        txt.setBackgroundResource(R.drawable.r3);
                        txt.setPadding(App.dip2px(7), App.dip2px(3), App.dip2px(7), App.dip2px(3));
                        helper.setText(R.id.b3k, String.format("%s 已兑换",
                                FormatUtils.transformToDateYMDHMSPoint(item.getExchangeTime() * 1000L)));
                    } else {
                        helper.setTextColor(R.id.b3k,
                                ContextCompat.getColor(getContext(), R.color.el));
                        helper.setText(R.id.b3k, String.format("%s 已过期",
                                FormatUtils.transformToDateYMDHMSPoint(item.getTheEndTime() * 1000L)));
                        txt.setBackgroundResource(R.drawable.r3);
                        txt.setPadding(App.dip2px(7), App.dip2px(3), App.dip2px(7), App.dip2px(3));
                    }
                }

                // The spinning red-package button appears only when a red-package order id exists
                // and original is 13 or 0; the icon depends on which, and the click passes
                // original as subType.
                if (!TextUtils.isEmpty(item.getRedPackOrderId())) {
                    if (item.original == 13 || item.original == 0) {
                        helper.setVisible(R.id.a5z, true);
                        if (item.original == 13) {
                            helper.setImageResource(R.id.a5z, R.drawable.a4u);
                        } else {
                            helper.setImageResource(R.id.a5z, R.drawable.agp);
                        }
                        helper.setOnClickListener(R.id.a5z, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestRedPackage(item.getRedPackOrderId(), item.original);
                            }
                        });

                        // The spin lasts 500 ms per turn, repeats forever and runs at linear
                        // speed. The view tag stores the started animation so a rebind of the same
                        // recycled view does not restart it; once set, the tag stays even if a
                        // later bind hides the button.
                        View dynamicBtn = helper.getView(R.id.a5z);
                        Animation animation = CustomRotateAnim.getCustomRotateAnim();
                        int durationMillis = 500;
                        animation.setDuration(durationMillis);
                        animation.setRepeatCount(Animation.INFINITE);
                        animation.setInterpolator(new LinearInterpolator());
                        if (dynamicBtn.getTag() == null) {
                            dynamicBtn.startAnimation(animation);
                            dynamicBtn.setTag(animation);
                        }
                    } else {
                        helper.setVisible(R.id.a5z, false);
                    }
                } else {
                    helper.setVisible(R.id.a5z, false);
                }

                // Rows with special 1 get the hidden-prefix name in the i2 colour unless the
                // status is 1, which keeps the plain name and an colour.
                if (item.getStatus() != 1 && item.getSpecial() == 1) {
                    helper.setText(R.id.b38, "（隐藏）" + item.getName());
                    helper.setTextColor(R.id.b38, getResources().getColor(R.color.i2));
                } else {
                    helper.setText(R.id.b38, item.getName());
                    helper.setTextColor(R.id.b38, getResources().getColor(R.color.an));
                }

                // Row taps go through onDollClick to showDollDetails with this row's item.
                helper.setOnItemClickListener(v -> onDollClick(item, v));

                helper.setVisible(R.id.a1a, true);
                // Source label by original: 0, 4 and the listed codes get their own text, and 19
                // and 21 share one. Any other code, such as 5, falls to the default label. Only 0
                // and 4 use their own colours; all others use q2.
                switch (item.original) {
                    case 0: {
                        helper.setText(R.id.a1a, "抽盒");
                        helper.setTextColor(R.id.a1a, getResources().getColor(R.color.hx));
                        break;
                    }

                    case 2: {
                        helper.setText(R.id.a1a, "补单");
                        helper.setTextColor(R.id.a1a, getResources().getColor(R.color.q2));
                        break;
                    }
                    case 4: {
                        helper.setText(R.id.a1a, "直购");
                        helper.setTextColor(R.id.a1a, getResources().getColor(R.color.cu));
                        break;
                    }
                    case 30: {
                        helper.setText(R.id.a1a, "拼拼乐");
                        helper.setTextColor(R.id.a1a, getResources().getColor(R.color.q2));
                        break;
                    }
                    case 18: {
                        helper.setText(R.id.a1a, "一番赏");
                        helper.setTextColor(R.id.a1a, getResources().getColor(R.color.q2));
                        break;
                    }
                    case 15: {
                        helper.setText(R.id.a1a, "其他");
                        helper.setTextColor(R.id.a1a, getResources().getColor(R.color.q2));
                        break;
                    }
                    case 13: {
                        helper.setText(R.id.a1a, "转转星球");
                        helper.setTextColor(R.id.a1a, getResources().getColor(R.color.q2));
                        break;
                    }
                    case 16: {
                        helper.setText(R.id.a1a, "金豆商城兑换");
                        helper.setTextColor(R.id.a1a, getResources().getColor(R.color.q2));
                        break;
                    }
                    case 19:
                    case 21: {
                        helper.setText(R.id.a1a, "福袋");
                        helper.setTextColor(R.id.a1a, getResources().getColor(R.color.q2));
                        break;
                    }
                    case 20: {
                        helper.setText(R.id.a1a, "转盘活动");
                        helper.setTextColor(R.id.a1a, getResources().getColor(R.color.q2));
                        break;
                    }
                    case 14: {
                        helper.setText(R.id.a1a, "拼箱拆拆乐");
                        helper.setTextColor(R.id.a1a, getResources().getColor(R.color.q2));
                        break;
                    }
                    case 17: {
                        helper.setText(R.id.a1a, "养成获得");
                        helper.setTextColor(R.id.a1a, getResources().getColor(R.color.q2));
                        break;
                    }
                    default: {
                        helper.setText(R.id.a1a, "活动赠送");
                        helper.setTextColor(R.id.a1a, getResources().getColor(R.color.q2));
                        break;
                    }
                }
            }

            private void onDollClick(BoxMainInfoBean dollInfo, View v) {
                showDollDetails(dollInfo);
            }
        }).setPageSize(20);

        // Load-more calls onLoadMoreRequested, which requests the next page into the same adapter.
        boxAdapter.setOnLoadMoreListener(this);

        recommendAdapter =
                new CaughtDollRecommendAdapter(getContext(), R.layout.ja, recommendBoxes);
        recommendAdapter.setOnItemClickListener(this);
        // The tab index picks the submitState sent to reqUserDolls: 0 notSubmit, 1 exchange, 2
        // expired, 3 obsolete, 4 total. Any other value falls back to notSubmit. It comes from the
        // "index" argument and is read only here.
        if (getArguments() != null) {
            // A missing argument keeps the default 0, which maps to notSubmit.
            tabIndex = getArguments().getInt("index", tabIndex);
        }
        switch (tabIndex) {
            case 0:
                submitState = "notSubmit";
                break;
            case 1:
                submitState = "exchange";
                break;
            case 2:
                submitState = "expired";
                break;
            case 3:
                submitState = "obsolete";
                break;
            case 4:
                submitState = "total";
                break;
            default:
                submitState = "notSubmit";
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jn, null);

        // The fragment instance can outlive its view, so registration is guarded against a second
        // register when the view is recreated; onDestroyView unregisters to match.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Unregister errors are only printed so that unbinding below still runs.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After this the bound view fields are cleared, which is why callbacks check swipe for
        // null before use.
        unbinder.unbind();
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        switch (event.what) {
            case 1014:
            case 2064: {
                onRefresh(swipe);
                break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The analytics event is logged first; the position then indexes recommendAdapter's
        // current data, and the series id is passed as a string with a fixed "0".
        MobclickAgent.onEvent(getContext(), "box_guess");
        BlindBoxRoomActivity.start(getContext(),
                String.valueOf(recommendAdapter.getData().get(position).getSeriesId()), String.valueOf(0));
    }

    @Override
    public void onLoadMoreRequested() {
        // The flag is the only difference between this load and a refresh: false here, true in
        // onRefresh, after which both call the same request.
        boxAdapter.setRefresh(false);
        request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        boxAdapter.setRefresh(true);
        request();
        loadExtraData();
    }

    private void loadExtraData(){
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read here rather than in onCreate because it only affects views that exist after
        // inflation.
        if (getArguments() != null) {
            fromType = getArguments().getInt("fromType");
        }

        if (fromType == 1) {
            v_bg_1.setVisibility(View.GONE);
            iv_back.setVisibility(View.GONE);
            tv_box_title.setVisibility(View.GONE);
            v_bg_1.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.q2));
            rlInfoTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.jr));

            iv_back.setOnClickListener(v -> getActivity().finish());
        } else {
            iv_back.setVisibility(View.GONE);
        }

        // Built before the adapter is attached and before the first request, so loadRecommendBoxes
        // always has an empty view to toggle.
        emptyView = View.inflate(getContext(), R.layout.ix, null);
        TextView textView = emptyView.findViewById(R.id.s8);
        textView.setText("还没有商品哦～");

        RecyclerView rv = view.findViewById(R.id.aiz);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new SpanSize(boxAdapter, gridLayoutManager.getSpanCount()));
        rv.setLayoutManager(gridLayoutManager);
        boxAdapter.setEmptyView(emptyView);

        // Logs the submit event and then opens the order screen with the current myBoxInfo through
        // submitBoxes.
        bn_commit.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "box_submit");
            submitBoxes(true);
        });

        rv.setAdapter(boxAdapter);

        RecyclerView rv2 = emptyView.findViewById(R.id.ank);
        rv2.setLayoutManager(new MainGridLayoutManager(getActivity(), 2));
        rv2.setAdapter(recommendAdapter);

        // The first load runs last, after both adapters are attached, so the first response has
        // views to fill.
        onRefresh(swipe);
    }

    @Override
    protected void request() {

        // Page number and size come from boxAdapter, with a fixed "-1" and this tab's submitState.
        // endRefresh runs on every callback before the result is checked; a failure only reports
        // onLoadError to the adapter.
        getApi().reqUserDolls(App.myAccount.data.sid,
                boxAdapter.getNextPage(),
                boxAdapter.getPageSize(),
                "-1",
                submitState)
                .enqueue(new Tcallback<BaseEntity<MyBoxInfoBean>>() {
                            @Override
                            public void onCallback(BaseEntity<MyBoxInfoBean> rsp, int rspDataSize) {
                                endRefresh();
                                if (rspDataSize > -1) {
                                    // Each successful page replaces myBoxInfo whole, so the
                                    // details and order screens see the latest page's data.
                                    myBoxInfo = rsp.data;
                                    ArrayList<BoxMainInfoBean> info =
                                            (ArrayList<BoxMainInfoBean>) rsp.data.getBoxList();
                                    CaughtDollFragment.this.boxAdapter.setDate(
                                            new Date(myBoxInfo.getServerTime() * 1000L));
                                    boxAdapter.onLoadSuccess(info);
                                    // Applies to any page, including an empty load-more page, not
                                    // only the first.
                                    if (info == null || info.isEmpty()) {
                                        loadRecommendBoxes();
                                    }
                                    // Only a MyDollActivity host showing the total or notSubmit
                                    // tab is updated: a positive noSubmitCount shows its submit
                                    // control and zero hides it, and the count display gets the
                                    // whole response.
                                    if (getActivity() instanceof MyDollActivity
                                            && (TextUtils.equals("total",
                                            submitState) || TextUtils.equals(
                                            "notSubmit",
                                            submitState))) {
                                        int count = myBoxInfo.getNoSubmitCount();
                                        ((MyDollActivity) getActivity()).updateSubmitVisible(
                                                count > 0);
                                        ((MyDollActivity) getActivity()).updateDollCount(
                                                myBoxInfo);
                                    }


                                } else {
                                    boxAdapter.onLoadError();
                                }
                            }
                        }
                );
    }

    private void submitBoxes(boolean show) {
        // The commit button's path; it sends the order screen whatever myBoxInfo holds at that
        // moment.
        openDollsOrder();
    }
}
