/*
 * Shows an invite page with two parts: a list of phone contacts, each of which can be sent an SMS
 * invite, and a horizontal row of avatars of friends already invited. initData reads the reward
 * info from the launching intent and fills the contact list if contacts permission is granted. It
 * then fetches invite info from the server and marks matching contacts as invited or registered.
 * After the title bar's first layout, a background thread fills an offscreen share card. Once the
 * user's avatar loads, showShareDialog renders that card to a bitmap, which the share dialog and
 * the post-SMS phone dialog both use.
 */
package com.talrera.module.inviteqrcode;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.ContactsInfoBean;
import com.talrera.bean.InviteFriendInfoBean;
import com.talrera.constant.MyConstants;
import com.talrera.lib.utils.QrCodeUtils;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.net.DollService;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.PhoneUtil;
import com.talrera.util.QuickShare;
import com.talrera.util.SPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.WebShareParam;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.NewTitleBar;
import com.talrera.view.dialog.EasyDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteFriendCountActivity extends BaseActivity {


    @BindView(R.id.avs)
    NewTitleBar titlebar;
    @BindView(R.id.b4e)
    TextView tvGetContacts;
    @BindView(R.id.ana)
    RecyclerView rvComBook;
    @BindView(R.id.b33)
    TextView tvDisFriend;
    @BindView(R.id.bec)
    TextView tvSum;
    @BindView(R.id.b62)
    TextView tvInviteNum;
    @BindView(R.id.ao0)
    RecyclerView rvInviteNum;
    @BindView(R.id.a9w)
    LinearLayout llContactsFenlei;

    /**
     * Reward text passed to the phone dialog after a successful SMS invite; it is static, so every
     * instance shares the same value.
     */
    public static String reward = "10.00";
    @BindView(R.id.lv)
    ConstraintLayout consComBook;
    /**
     * Starts empty and backs the avatar adapter; the invite-info response replaces it with the
     * server's list.
     */
    private List<String> inviteAvatars = new ArrayList<>();

    private View shareView;
    /**
     * Rendered once from shareView by showShareDialog and reused afterwards; it stays null until
     * the avatar load completes, and sendInvite passes it on as is.
     */
    private Bitmap shareBitmap;
    private BaseQuickAdapter inviteNumAdapter;
    private GetContactsAdapter contactsAdapter;
    private ShareDialogForInviteNew shareDialog;
    /**
     * Set while showShareDialog renders and builds the dialog, so a second call arriving mid-build
     * returns at once.
     */
    private boolean isCreatingShare;

    /**
     * The same list object is given to contactsAdapter at construction; refreshContacts replaces
     * it and hands the new list to the adapter through setNewData, so positions in click callbacks
     * index into this field.
     */
    private List<ContactsInfoBean> contacts = new ArrayList<>();
    private CouponEntity.CouponsInfo rewardInfo;

    /**
     * Attached to the title bar in initData. On the first layout pass it starts the share-card
     * build on a new thread and then removes itself, so the card is built only once.
     */
    private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            new Thread(createShareRunnable).start();
            v.removeOnLayoutChangeListener(this);
        }
    };

    /**
     * Created with no arguments while the activity is constructed, so it posts to that thread's
     * looper; onDestroy clears it so a pending delayed dialog build does not run.
     */
    private Handler handler = new Handler();

    /**
     * Fills the share card from a single layout: the invite code, the reward amount, the nickname,
     * a QR code and two avatar images. Only a completed avatar load leads on to showShareDialog.
     */
    private Runnable createShareRunnable = new Runnable() {
        @Override
        public void run() {
            int[] layouts = new int[]{R.layout.be};
            shareView = QuickShare.newInstance().creatShareView(InviteFriendCountActivity.this, "invite", layouts, null);

            if (shareView != null) {
                // The invite code is stored per user under a key built from the user id, with an
                // empty string when nothing is stored.
                String code = (String) SPUtils.get(InviteFriendCountActivity.this, "ivt_cd_" + App.myAccount.data.user_id, "");
                TextView tvDesc1 = shareView.findViewById(R.id.bab);
                TextView tvMoney = shareView.findViewById(R.id.bbt);
                tvMoney.setText(APPUtils.subZeroAndDot(MyContext.rewardNum));

                String str = getString(R.string.hl, code);
                final SpannableString ss = new SpannableString(str);

                // The size and colour spans run from just after the first occurrence of 码 to the
                // end of the string. If the character is missing, indexOf gives -1, so the spans
                // cover the whole string.
                final int index = str.indexOf("码") + 1;
                int len = str.length();
                ss.setSpan(new AbsoluteSizeSpan(App.dip2px(17)), index, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(InviteFriendCountActivity.this, R.color.i_)), index, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDesc1.setText(ss);


                final TextView tvName = shareView.findViewById(R.id.b8n);
                final TextView tvDesc2 = shareView.findViewById(R.id.b8j);
                str = getString(R.string.q4, App.myAccount.data.nick);

                tvName.setText(App.myAccount.data.nick);
                SpannableString ss2 = new SpannableString(str);
                // The colour span covers only the text before the first 送.
                int index3 = str.indexOf("送");
                ss2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(InviteFriendCountActivity.this, R.color.i_)), 0, index3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDesc2.setText(ss2);


                // Measures the card using its current measured size as the spec, then lays it out
                // at the size it reports. This must happen before the QR code step, which reads
                // the ImageView's measured width and height.
                shareView.measure(shareView.getMeasuredWidth(), shareView.getMeasuredHeight());
                shareView.layout(0, 0, shareView.getMeasuredWidth(), shareView.getMeasuredHeight());
                // The QR code encodes the URL stored under this key, drawn at the ImageView's
                // measured size.
                String url = (String) SPUtils.get(InviteFriendCountActivity.this, "ivt_qrcd_url", "");
                final ImageView ivCode = shareView.findViewById(R.id.a4r);
                final Bitmap qrCodeBitmap = QrCodeUtils.getInstance().getQrCodeBitmapNoLogo(url, ivCode.getMeasuredWidth(), ivCode.getMeasuredHeight());
                ivCode.setImageBitmap(qrCodeBitmap);

                final ImageView leftHead = shareView.findViewById(R.id.aqo);
                final ImageView rightHead = shareView.findViewById(R.id.aqn);
                if (leftHead != null) {
                    String avatar;
                    // Avatars that are already absolute http URLs are used unchanged; any other
                    // value is appended to App.LOADIMAGE_URL.
                    if (App.myAccount.data.avatar != null && App.myAccount.data.avatar.startsWith("http")) {
                        avatar = App.myAccount.data.avatar;
                    } else {
                        avatar = App.LOADIMAGE_URL + App.myAccount.data.avatar;
                    }

                    ImageLoader.getInstance().loadImage(avatar, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                        }

                        // Both head images show the same bitmap. The 200 ms delay through the
                        // handler runs showShareDialog on the handler's thread after the images
                        // are set, so the rendered card includes them.
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            leftHead.setImageBitmap(loadedImage);
                            rightHead.setImageBitmap(loadedImage);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showShareDialog();
                                }
                            }, 200);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }
                    });
                }


            }
        }
    };

    /**
     * 读取通讯录权限
     */
    private void requestContactsPermission() {
        // If permission is granted, the contact list is filled and a first-use flag is saved. If
        // it is denied, a two-button dialog offers a way to the settings page.
        XXPermissions.with(this).permission(Manifest.permission.READ_CONTACTS)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        refreshContacts();
                        SPUtils.put(App.mContext, MyConstants.NEW_FIRST_USE_GET_CONTACTS, true);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the denial is permanent, so the message explains the
                        // manual settings path; either way, button index 1 opens the settings page
                        // and index 0 only closes the dialog.
                        if (never) {
                            DialogUtils.showTwoBtnSimpleDialog(InviteFriendCountActivity.this,
                                    "获取权限",
                                    "您关闭了通讯录访问。若想继续访问通讯录，请按下面步骤去打开。（设置－隐私－通讯录－" + getString(R.string.app_name) + "）",
                                    "忽略", "去打开", new DialogUtils.IDialogSelect() {
                                        @Override
                                        public void onSelected(EasyDialog dialog, int selectItem) {
                                            dialog.dismissDialog();
                                            switch (selectItem) {
                                                case 0://忽略
                                                    break;
                                                case 1://设置
                                                    openPermissionSettings();
                                                    break;
                                            }
                                        }
                                    });
                        } else {
                            DialogUtils.showTwoBtnSimpleDialog(InviteFriendCountActivity.this,
                                    "获取权限",
                                    "请允许我们访问你的通讯录，才能找到你的更多好友哦",
                                    "取消", "去设置", new DialogUtils.IDialogSelect() {
                                        @Override
                                        public void onSelected(EasyDialog dialog, int selectItem) {
                                            dialog.dismissDialog();
                                            switch (selectItem) {
                                                case 0://取消
                                                    break;
                                                case 1://设置
                                                    openPermissionSettings();
                                                    break;
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Switches between the contact list and the no-permission prompt (tvDisFriend). It reads
     * rewardInfo both for the phone query and for the per-contact reward, so rewardInfo must be
     * set before the first call.
     */
    private void refreshContacts() {
        if (XXPermissions.isGranted(this, Manifest.permission.READ_CONTACTS)) {
            tvDisFriend.setVisibility(View.GONE);
            consComBook.setVisibility(View.VISIBLE);
            PhoneUtil phoneUtil = new PhoneUtil(this);
            contacts = phoneUtil.getPhone(rewardInfo);
            if (contacts != null && contacts.size() > 0) {
                contactsAdapter.setNewData(contacts);
                tvGetContacts.setText(getString(R.string.sa, contacts.size() + ""));
                // The total is the contact count times the per-contact reward parsed from
                // rewardInfo.getExtra(), cut to an int. For example, 7 contacts at "1.5" give
                // 10.5, which becomes 10.
                int sum = (int) (contacts.size() * Double.parseDouble(rewardInfo.getExtra()));
                String strSum = getString(R.string.s9, String.valueOf(sum));
                final SpannableString ss = new SpannableString(strSum);
                // Bold and size cover only the digits of the sum, starting right after 得. The
                // colour runs from the same start to the end of the string.
                int start = strSum.indexOf("得") + 1;
                int end = start + String.valueOf(sum).length();
                ss.setSpan(new AbsoluteSizeSpan(App.dip2px(15)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(InviteFriendCountActivity.this, R.color.i2)), start, strSum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSum.setText(ss);
                llContactsFenlei.setVisibility(View.VISIBLE);
            } else {
                llContactsFenlei.setVisibility(View.GONE);
                tvGetContacts.setText(getString(R.string.sh));
            }
        } else {
            tvDisFriend.setVisibility(View.VISIBLE);
            consComBook.setVisibility(View.GONE);
        }
    }

    /**
     * Only the child view bds reacts. Rows already invited or registered send nothing, so a tap on
     * them does not resend the SMS or log the analytics event.
     */
    private void onContactChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.bds:
                // state 1: already invited, 2: already registered
                if (contacts.get(position).state != 1 && contacts.get(position).state != 2) {
                    sendInvite(position);
                    MobclickAgent.onEvent(this, "myfriend_join");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the normalised number locally first, then asks the server to send the SMS. The reply
     * code sets the row's state and redraws only that row, so later taps on it are ignored.
     */
    private void sendInvite(final int position) {
        String phone = contacts.get(position).phone.trim();
        if (!FormatUtils.verifyPhoneNumber(PhoneUtil.handlePhone(phone))) {
            ToastUtil.showToast(this, "手机号不正确哦");
            return;
        }
        App.retrofit.create(DollService.class).sendSMS(App.myAccount.data.sid, PhoneUtil.handlePhone(phone)).enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (response != null && response.body() != null) {
                    if (response.body().code == 200) {// 成功
                        MobclickAgent.onEvent(InviteFriendCountActivity.this, "invite_phone_open");
                        LogService.writeLog(InviteFriendCountActivity.this, "弹窗显示的手机号码：" + phone);
                        // Only this masked form of the normalised number is shown in the phone
                        // dialog, together with the share bitmap and the static reward text.
                        String handledPhone = APPUtils.dealPhoneNumber(PhoneUtil.handlePhone(phone));
                        DialogUtils.showPhoneDialog(InviteFriendCountActivity.this, handledPhone, shareBitmap, reward);
                        ToastUtil.showToast(App.mContext, "邀请成功");
                        contacts.get(position).state = 1;
                        contactsAdapter.notifyItemChanged(position);
                    } else if (response.body().code == 7505) {//好友已经注册
                        ToastUtil.showToast(App.mContext, "该好友已经注册过");
                        contacts.get(position).state = 2;
                        contactsAdapter.notifyItemChanged(position);

                    } else if (response.body().code == 7506) {//好友已经邀请过
                        ToastUtil.showToast(App.mContext, "该好友已经邀请过");
                        contacts.get(position).state = 1;
                        contactsAdapter.notifyItemChanged(position);
                    } else {//错误
                        ToastUtil.showToast(App.mContext, response.message());
                    }
                } else {
                    ToastUtil.showToast(App.mContext, getResources().getString(R.string.sg));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                ToastUtil.showToast(App.mContext, getResources().getString(R.string.sg));
            }
        });
    }

    /**
     * The extra key must match the one initData reads with getSerializableExtra.
     */
    public static void start(Context context, CouponEntity.CouponsInfo couponsInfo) {
        Intent i = new Intent(context, InviteFriendCountActivity.class);
        i.putExtra("rewardInfo", couponsInfo);
        context.startActivity(i);

    }

    /**
     * Renders shareView into shareBitmap at most once, then builds a new share dialog on every
     * call. The dialog shares the bitmap as a picture to four targets.
     */
    private void showShareDialog() {

        if (isCreatingShare) {
            return;
        }

        isCreatingShare = true;

        if (shareBitmap == null && shareView != null) {
            final int originWidth = shareView.getMeasuredWidth();
            final int originHeight = shareView.getMeasuredHeight();

            // The bitmap width is capped at 750 and the height keeps the aspect ratio. For
            // example, a 1080×1920 card becomes 750×1333, drawn with a canvas scale of 750/1080 ≈
            // 0.694; a card 750 wide or less is drawn at scale 1.
            int width = Math.min(originWidth, 750);
            int height = width * originHeight / originWidth;

            shareBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shareBitmap);
            float scaleRatio = 1;
            if (width != originWidth) {
                scaleRatio = (float) width / (float) originWidth;
            }

            canvas.scale(scaleRatio, scaleRatio);
            shareView.draw(canvas);
        }

        List<String> typeList = new ArrayList<>();
        typeList.add("weixin_friend");
        typeList.add("weixin");
        typeList.add("qq");
        typeList.add("sina");

        WebShareParam param = new WebShareParam();

        param.setIsPic("weixin_friend,weixin,qq,sina");
        // The share text is filled with the invite reward stored per user id, or an empty string
        // when none is stored.
        param.setText(getString(R.string.uj, ((String) SPUtils.get(App.mContext, "InviteReward_" + App.myAccount.data.user_id, ""))));
        shareDialog = new ShareDialogForInviteNew(this, shareBitmap, typeList, param, "others");

        isCreatingShare = false;
    }

    /**
     * Compares every contact's normalised phone with every phone from the server. A state of "1"
     * or "2" is copied to the contact, and any other state leaves it unchanged. If a phone appears
     * more than once, the last matching entry with state "1" or "2" wins, and the whole list is
     * then redrawn.
     */
    private void markInvitedFriends(InviteFriendInfoBean.Data data) {
        List<InviteFriendInfoBean.Data.FriendPhones> friendList = data.getFriendPhones();
        // Does nothing when either list is null or empty, so no redraw happens in that case.
        if (friendList != null && contacts != null && friendList.size() > 0 && contacts.size() > 0) {

            for (int i = 0; i < contacts.size(); i++) {
                String cPhone = PhoneUtil.handlePhone(contacts.get(i).phone);
                for (int j = 0; j < friendList.size(); j++) {
                    InviteFriendInfoBean.Data.FriendPhones friend = friendList.get(j);
                    if (TextUtils.equals(cPhone, friend.getPhone())) {
                        if (TextUtils.equals("1", friend.getState())) {
                            contacts.get(i).state = 1;
                        } else if (TextUtils.equals("2", friend.getState())) {
                            contacts.get(i).state = 2;
                        }
                    }
                }
            }
            contactsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.cj;
    }

    @Override
    protected void initData() {

        titlebar.setTitle("我的好友");
        // This has to run before refreshContacts below, which reads rewardInfo.
        this.rewardInfo = (CouponEntity.CouponsInfo) getIntent().getSerializableExtra("rewardInfo");
        //通讯录 start
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvComBook.setLayoutManager(layoutManager);
        rvComBook.setHasFixedSize(true);
        // The adapter must exist before refreshContacts, because refreshContacts gives the loaded
        // contacts to it.
        contactsAdapter = new GetContactsAdapter(this, R.layout.m5, contacts);
        rvComBook.setAdapter(contactsAdapter);
        refreshContacts();

        contactsAdapter.setOnItemChildClickListener((adapter, view, position) -> onContactChildClick(adapter, view, position));
        //通讯录 end


        //好友列表 start
        titlebar.addOnLayoutChangeListener(layoutChangeListener);

        rvInviteNum.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        inviteNumAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.scrc_invite_avatar, inviteAvatars) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageUtil.loadImg((ImageView) helper.getView(R.id.a07), item);
            }
        };
        rvInviteNum.setAdapter(inviteNumAdapter);

        // The empty view is built in code. After addView, the TextView carries
        // LinearLayout.LayoutParams from its parent, which is why the cast holds; the params are
        // then widened to full width and centred.
        LinearLayout emptyView = new LinearLayout(this);
        TextView textView = new TextView(this);
        textView.setText(R.string.hp);
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(this, R.color.an));
        emptyView.addView(textView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);
        inviteNumAdapter.setEmptyView(emptyView);

        showLoadingProgress();
        // The contact list loaded above is what markInvitedFriends marks. If permission was
        // missing at that point, the list is still empty, so no contact gets marked.
        App.retrofit.create(DollService.class).getInviteInfo(App.myAccount.data.sid, getResources().getString(R.string.ll)).enqueue(new Callback<InviteFriendInfoBean>() {
            @Override
            public void onResponse(@NonNull Call<InviteFriendInfoBean> call, @NonNull Response<InviteFriendInfoBean> response) {
                dismissLoadingProgress();
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        InviteFriendInfoBean.Data data = response.body().getData();
                        markInvitedFriends(data);
                        // Reassigns the field to the server's list; setNewData points the adapter
                        // at it. When the list is null or empty, the count reads 0 and the
                        // adapter's empty view stays.
                        inviteAvatars = data.getInviteFriends();
                        if (inviteAvatars != null && !inviteAvatars.isEmpty()) {
                            tvInviteNum.setText(getString(R.string.hq, String.valueOf(inviteAvatars.size())));
                            inviteNumAdapter.setNewData(inviteAvatars);
                        } else {
                            tvInviteNum.setText(getString(R.string.hq, "0"));
                        }
                    } else {
                        ToastUtil.showToast(App.mContext, response.body().getMsg());
                    }
                } else {
                    ToastUtil.showToast(App.mContext, getResources().getString(R.string.sg));
                }
            }

            @Override
            public void onFailure(@NonNull Call<InviteFriendInfoBean> call, @NonNull Throwable t) {
                ToastUtil.showToast(App.mContext, getResources().getString(R.string.sg));
            }
        });
        //好友列表 end
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from the permission settings page
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(this, Manifest.permission.READ_CONTACTS)) {
                requestContactsPermission();
            }
        }
    }

    /**
     * b33 is tvDisFriend, which refreshContacts shows only while contacts permission is missing.
     */
    @OnClick({R.id.b33})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.b33:
                requestContactsPermission();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed showShareDialog post from the avatar callback, then dismisses any
        // share dialog already built.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * Opens the system permission page for contacts; on return, onActivityResult checks the grant
     * again.
     */
    private void openPermissionSettings() {
        XXPermissions.startPermissionActivity(this, new String[]{Manifest.permission.READ_CONTACTS});
    }
}
