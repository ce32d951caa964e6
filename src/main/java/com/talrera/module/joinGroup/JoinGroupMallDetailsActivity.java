/*
 * Shows the detail screen for one mall group-buy offer. start() puts four ids into the launch
 * Intent, initData reads them back, and requestData fetches the details from the mall service. On
 * a 200 response the details go into groupDetails and showDetails fills the price, progress and
 * avatar views. The join button calls verifyJoinGroup, which checks with a second service before
 * opening the order screen. groupDetails is the shared state: it is set only by a successful
 * fetch, so both click paths check it for null and show a toast while it is missing.
 */
package com.talrera.module.joinGroup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.MallGroupDetailsEntity;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RMBTextView;
import com.talrera.view.RoundTextView;
import com.talrera.view.dialog.EasyDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能描述：</b>商城拼团详情<br>
 */
public class JoinGroupMallDetailsActivity extends BaseActivity {

    @BindView(R.id.avo)
    NewTitleBar titleBar;
    @BindView(R.id.a6i)
    ImageView ivTop;
    @BindView(R.id.b8_)
    TextView tvName;
    @BindView(R.id.b2e)
    TextView tvDeduction;
    @BindView(R.id.b_w)
    RMBTextView tvPrice;
    @BindView(R.id.b9r)
    TextView tvOriginalPrice;
    @BindView(R.id.bfd)
    RoundTextView tvTip;
    @BindView(R.id.b6b)
    TextView tvJoinText;
    @BindView(R.id.b86)
    TextView tvMyGroup;
    @BindView(R.id.b69)
    TextView tvJoinGroup;
    @BindView(R.id.ao4)
    RecyclerView rvJoinPeople;
    @BindView(R.id.mq)
    View consJoinNumber;

    /**
     * Set only when requestData gets a 200 response. It stays null before that, after a failed
     * fetch and in guest mode.
     */
    private MallGroupDetailsEntity groupDetails;
    /**
     * These four values come from the launch Intent in initData, and the long ones default to 0
     * when the extra is absent. They are sent unchanged as request parameters by both network
     * calls.
     */
    long activityId;
    long couponId;
    long totalGroupNum;
    String startId;

    /**
     * The extra keys written here must match the ones initData reads. startId may be null; it is
     * passed through as given.
     */
    public static void start(Context context, long activityId, long couponId, long totalGroupNum, String startId) {
        Intent intent = new Intent(context, JoinGroupMallDetailsActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("couponId", couponId);
        intent.putExtra("totalGroupNum", totalGroupNum);
        intent.putExtra("startId", startId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.cn;
    }

    /**
     * Only event code 2037 is acted on, and it closes this screen. Every other event is ignored.
     */
    @Override
    public void onEventMainThread(MsgEvent event) {
        int what = event.what;
        if (what == 2037) {
            finish();
        }
    }

    /**
     * The extras must be read before requestData, because the request sends these fields.
     */
    @Override
    protected void initData() {
        titleBar.setTitle("拼团详情");
        activityId = getIntent().getLongExtra("activityId", 0);
        couponId = getIntent().getLongExtra("couponId", 0);
        totalGroupNum = getIntent().getLongExtra("totalGroupNum", 0);
        startId = getIntent().getStringExtra("startId");
        requestData();
    }

    /**
     * One button opens the joined-group list for the current activity row. The other button runs
     * the server check that comes before ordering.
     */
    @OnClick({R.id.b86, R.id.b69})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.b86:
                if (groupDetails != null) {
                    MyJoiningListActivity.start(this, String.valueOf(groupDetails.getActListId()));
                }else {
                    ToastUtil.showToast(this, "参数错误，请重试...");
                }
                break;
            case R.id.b69:
                verifyJoinGroup();
                break;
        }
    }

    /**
     * A null payload shows a toast and closes the screen. Otherwise every view is filled from the
     * response.
     */
    private void showDetails(MallGroupDetailsEntity groupDetails) {
        if (groupDetails != null) {
            tvName.setText(groupDetails.getBoxSeriesName());
            ImageUtil.loadImg(ivTop, groupDetails.getBoxSeriesPic());
            // Each price is formatted with "%.2f" and then passed through subZeroAndDot before it
            // goes into the string resource. The result is parsed as HTML, so any markup in the
            // resource is applied.
            String text = getString(R.string.i4, APPUtils.subZeroAndDot(String.format("%.2f", groupDetails.getGroupBargainingPrice())),
                    APPUtils.subZeroAndDot(String.format("%s", groupDetails.getOriginalPrice())));
            tvDeduction.setText(Html.fromHtml(text));
            tvPrice.setCustomizeText(getString(R.string.mt, String.format("%.2f", groupDetails.getGroupBargainingPrice())));
            // setFlags replaces the paint's existing flags, which is why anti-aliasing is set
            // again together with strike-through.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvOriginalPrice.setText(getString(R.string.nb, groupDetails.getOriginalPrice()));
            tvJoinText.setText(Html.fromHtml(getString(R.string.i1, String.valueOf(groupDetails.getNowGroupNum()), String.valueOf(groupDetails.getLeftGroupNum()))));
            tvTip.setText(Html.fromHtml(getString(R.string.i3, String.valueOf(groupDetails.getTotalGroupNum()), APPUtils.subZeroAndDot(String.format("%.2f", groupDetails.getBargainingPrice())))));
            // A groupType of 0 labels the button as starting a group. Any other value labels it as
            // joining one.
            if (groupDetails.getGroupType() == 0) {
                tvJoinGroup.setText("发起拼团");
            } else {
                tvJoinGroup.setText("参与拼团");
            }

            // Avatar row: at most 5 entries, "0" and "1" are drawn as placeholder images instead of avatars
            List<String> userList = new ArrayList<>();
            // At most five avatars are taken. Examples: total 3 with one avatar gives
            // [avatar,"0","0"]. Total 10 with now 3 and three avatars gives three avatars plus two
            // "0". Total 10 with now 10 gives the first five avatars with the fifth replaced by
            // "1".
            if (groupDetails.getAvatar() != null) {
                userList.addAll(groupDetails.getAvatar().subList(0, Math.min(5, groupDetails.getAvatar().size())));
                // For groups of five or fewer, "0" entries are added until the list reaches the
                // group total.
                if (groupDetails.getTotalGroupNum() <= 5) {
                    for (int i = 0; i < Math.min(groupDetails.getTotalGroupNum(), 5) - groupDetails.getAvatar().size(); i++) {
                        userList.add("0");
                    }
                } else if (groupDetails.getNowGroupNum() == groupDetails.getTotalGroupNum()) {
                    userList.remove(userList.size() - 1);
                    userList.add("1");
                } else if (groupDetails.getNowGroupNum() < 5) {
                    for (int i = 0; i < Math.min(groupDetails.getTotalGroupNum(), 5) - groupDetails.getAvatar().size(); i++) {
                        userList.add("0");
                    }
                } else if (groupDetails.getNowGroupNum() >= 5 && groupDetails.getNowGroupNum() < groupDetails.getTotalGroupNum()) {
                    userList.remove(userList.size() - 1);
                    userList.add("0");
                } else {
                    userList.remove(userList.size() - 1);
                    userList.add("1");
                }
            } else {
                // With no avatar list, the row holds only "0" entries, as many as the total but no
                // more than five.
                int number = Math.min(this.groupDetails.getTotalGroupNum(), 5);
                for (int i = 0; i < number; i++) {
                    userList.add("0");
                }
            }
            // The avatar row is shown only when at least one person has joined. Otherwise its
            // container is hidden and no adapter is attached.
            if(groupDetails.getNowGroupNum() > 0){
                consJoinNumber.setVisibility(View.VISIBLE);
                rvJoinPeople.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
                rvJoinPeople.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.n_, userList) {

                    @Override
                    protected void convert(BaseViewHolder holder, String item) {
                        // The first item gets no margin and every later item gets -8dp, so the
                        // avatars overlap. Both branches set the margin because recycled holders
                        // keep the margin from their previous position.
                        if(holder.getAdapterPosition() == 0){
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                            params.leftMargin = 0;
                            holder.itemView.setLayoutParams(params);
                        }else{
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                            params.leftMargin = App.dip2px(-8);
                            holder.itemView.setLayoutParams(params);
                        }
                        RoundedImageView imageView = holder.getView(R.id.a2o);
                        // "0" and "1" map to fixed drawables. Any other string is handed to
                        // ImageUtil as an image source.
                        if(TextUtils.equals("0",item)){
                            imageView.setImageResource(R.drawable.ajm);
                        }else if (TextUtils.equals("1",item)) {
                            imageView.setImageResource(R.drawable.age);
                        }else {
                            ImageUtil.loadImg(imageView,item);
                        }
                    }
                });
            }else {
                consJoinNumber.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showToast(this, "数据出错，请重新进入...");
            finish();
        }
    }

    /**
     * Sends the coupon, activity row, group size and startId to the server. Only a 200 reply leads
     * to the order screen.
     */
    private void verifyJoinGroup() {
        if (groupDetails == null) {
            ToastUtil.showToast(this, "参数错误，请重试...");
            return;
        }
        showLoadingProgress();
        IJoinGroupModel model = App.economicRetrofit.create(IJoinGroupModel.class);
        // This call uses economicRetrofit, while requestData uses mallRetrofit.
        model.verificationGroup(App.myAccount.data.getSid(), String.valueOf(couponId), String.valueOf(groupDetails.getActListId()), totalGroupNum,startId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResult(BaseEntity entity, int code) {
                // The loading indicator is dismissed before the result is checked. A null entity
                // leaves the screen as it is, with no message.
                dismissLoadingProgress();
                if (entity != null) {
                    switch (entity.code) {
                        case 200:
                            if (groupDetails != null) {
                                // startId is copied into the details before they are handed on,
                                // and the order screen receives them as a single-element list.
                                ArrayList<MallGroupDetailsEntity> list = new ArrayList<>();
                                groupDetails.setStartId(startId);
                                list.add(groupDetails);
                                JoinGroupOrderActivity.start(JoinGroupMallDetailsActivity.this, list);
                            }
                            break;
                        // Code 26023 shows the server message in a dialog. State 1, the "立即查看"
                        // button, opens the joined-group list and then dismisses the dialog. Other
                        // states leave the dialog to DialogUtils.
                        case 26023:
                            DialogUtils.showTwoBtnSimpleAndCloseDialog(JoinGroupMallDetailsActivity.this, null,
                                    entity.msg, null, "立即查看",
                                    new DialogUtils.IDialogSelect() {
                                        @Override
                                        public void onSelected(EasyDialog dialog, int state) {
                                            if (state == 1) {
                                                if (groupDetails != null) {
                                                    MyJoiningListActivity.start(JoinGroupMallDetailsActivity.this, String.valueOf(groupDetails.getActListId()));
                                                } else {
                                                    ToastUtil.showToast(JoinGroupMallDetailsActivity.this, "参数错误，请重试...");
                                                }
                                                dialog.dismissDialog();
                                            }
                                        }
                                    });
                            break;
                        // Any other code shows the server's message as a toast.
                        default:
                            ToastUtil.showToast(JoinGroupMallDetailsActivity.this, entity.msg);
                            break;
                    }
                }
            }
        }));
    }

    private void requestData() {
        // In guest mode the method returns before any request or loading indicator, so
        // groupDetails stays null and the views stay empty.
        if (GuestHelper.isGuestMode()) {
            return;
        }
        showLoadingProgress();
        IJoinGroupModel model = App.mallRetrofit.create(IJoinGroupModel.class);
        model.getMallGroupDetails(App.myAccount.data.getSid(), activityId, couponId,totalGroupNum, startId).enqueue(new NetCallback<BaseEntity<MallGroupDetailsEntity>>(new BaseCallBack<BaseEntity<MallGroupDetailsEntity>>() {
            @Override
            public void onResult(BaseEntity<MallGroupDetailsEntity> entity, int code) {
                dismissLoadingProgress();
                if (entity != null) {
                    if (entity.code == 200) {
                        groupDetails = entity.data;
                        showDetails(groupDetails);
                    } else {
                        ToastUtil.showToast(JoinGroupMallDetailsActivity.this, entity.msg);
                    }
                }
            }
        }));
    }
}
