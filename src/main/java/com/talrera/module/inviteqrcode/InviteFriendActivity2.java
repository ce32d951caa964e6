/*
 * Shows the invite-friends screen: a list whose header holds the user's invite code, invite count,
 * invited friends' avatars and reward amount, under a scrolling title of other users' awards.
 * Start-up fires two independent requests, one for invite info and one for a mini-program access
 * token, and whichever callback finds both the token and the invite code present loads the
 * mini-program code into the static mBitmap. Binding invite info stores the code and link in
 * SPUtils, fetches share settings and builds an off-screen share view on a worker thread. After
 * that the share dialog is created on the main thread and shares either a mini-program card or a
 * rendered picture of the share view.
 */
package com.talrera.module.inviteqrcode;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.talrera.bean.AppletSharingEntity;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.ContactsInfoBean;
import com.talrera.bean.InviteFriendInfoBean;
import com.talrera.bean.MiniCommonShareConf;
import com.talrera.common.share.core.ShareHelper;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.MyContext;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.module.invitationcode.inputinvitationcode.InputInvitationCodeActivity;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FileUtil;
import com.talrera.util.LogUtil;
import com.talrera.util.PhoneUtil;
import com.talrera.util.QuickShare;
import com.talrera.util.SPUtils;
import com.talrera.util.ShareMiniProgramUtitls;
import com.talrera.util.ToastUtil;
import com.talrera.util.WebShareParam;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.dialog.EasyDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteFriendActivity2 extends BaseActivity {
    /**
     * Filled by PhoneUtil in loadContacts and replaced on each load.
     */
    private List<ContactsInfoBean> contacts = new ArrayList<>();
    private final List<InviteFriendInfoBean.Data.InviteFriendInfoList> inviteFriendInfos = new ArrayList<>();
    /**
     * Backing list handed to friendAdapter when it is created; bindInviteInfo reassigns this field
     * to the server's list and passes that list through setNewData.
     */
    private List<String> friendAvatars = new ArrayList<>();
    @BindView(R.id.fe)
    TextView bnInputCode;
    @BindView(R.id.a0f)
    ImageView ivBack;
    @BindView(R.id.a0t)
    ImageView ivBg;
    @BindView(R.id.anb)
    RecyclerView rvContacts;
    @BindView(R.id.am8)
    RelativeLayout rlTitle;
    @BindView(R.id.bfk)
    TextView tvTitleAward;
    /**
     * Reward amount held statically; it starts at "30" and is overwritten with the reward's extra
     * value each time invite info is bound.
     */
    public static String lebi = "30";
    TextView tvInviteCode;
    View layoutHeader;
    ImageView ivEmptyIcon;
    TextView tvEmptyHint;
    ImageView ivWechatShare;
    private GetContactsAdapter contactsAdapter;
    private BaseQuickAdapter friendAdapter;
    private RecyclerView rvFriendAvatars;
    private TextView tvInviteTip;
    private TextView tvRewardAmount;
    TextView tvContactsLink;
    /**
     * Mini-program code image, static so it outlives one activity instance; loadQrCodeBitmap
     * returns early while it is set, and onDestroy recycles it and clears it.
     */
    public static Bitmap mBitmap;
    TextView tvInviteNum;
    /**
     * Re-entry guard for showShareDialog.
     */
    private boolean isSharing;
    private String inviteCode;
    /**
     * Detached view inflated through QuickShare; share type 1 draws it into shareBitmap.
     */
    private View shareView;
    private String inviteUrl;
    /**
     * Reward from the invite info; face to face, the input-code screen and the share dialog all
     * receive it, and openFaceToFace refuses to open while it is null.
     */
    private CouponEntity.CouponsInfo rewardInfo;
    private ShareDialogForInviteNew shareDialog;
    /**
     * Picture of shareView, rendered on the first picture share and reused by later ones.
     */
    private Bitmap shareBitmap;
    /**
     * Mini-program share settings from requestShareConf; share type 0 toasts a loading hint until
     * this is set.
     */
    private MiniCommonShareConf shareConf;

    /**
     * Starts this screen from any context, with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InviteFriendActivity2.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.ci;
    }

    @Override
    protected void initData() {
        // Colours the status bar and passes false to setStatusBarWordColor.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.q2));
        setStatusBarWordColor(false);
        // The header must be attached before requestInviteInfo, because bindInviteInfo writes into
        // the header views that createHeaderView stores in fields; the token request runs
        // alongside it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvContacts.setLayoutManager(layoutManager);
        rvContacts.setHasFixedSize(true);
        contactsAdapter = new GetContactsAdapter(this, R.layout.m5, new ArrayList<>());
        rvContacts.setAdapter(contactsAdapter);
        View headerView = createHeaderView();
        contactsAdapter.setHeaderView(headerView);
        requestInviteInfo();
        loadAccessToken();
    }

    private View createHeaderView() {
        // Inflated without a parent, so the adapter owns its placement as the list header.
        @SuppressLint("InflateParams") View headerView = LayoutInflater.from(App.mContext).inflate(R.layout.q0, null);
        tvInviteCode = headerView.findViewById(R.id.b5w);
        layoutHeader = headerView.findViewById(R.id.a5a);
        tvInviteNum = headerView.findViewById(R.id.b62);
        tvEmptyHint = headerView.findViewById(R.id.b5y);
        ivEmptyIcon = headerView.findViewById(R.id.anz);
        tvContactsLink = headerView.findViewById(R.id.b4e);
        ivWechatShare = headerView.findViewById(R.id.a2d);

        // Underlines the link text from index 0 to its full length.
        SpannableString spannableString = new SpannableString(tvContactsLink.getText());
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, tvContactsLink.getText().length(), 0);
        tvContactsLink.setText(spannableString);
        rvFriendAvatars = headerView.findViewById(R.id.ao0);
        tvInviteTip = headerView.findViewById(R.id.bbv);
        tvRewardAmount = headerView.findViewById(R.id.bbo);
        tvInviteCode.setOnClickListener(this::copyInviteCode);
        tvContactsLink.setVisibility(View.GONE);
        ivWechatShare.setOnClickListener(this::onWechatClick);
        rvFriendAvatars.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Each item is an avatar URL string that ImageUtil loads into the row's image view.
        friendAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.mz, friendAvatars) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivAvatar = helper.getView(R.id.a07);
                ImageUtil.loadImg(ivAvatar, item);
            }
        };
        rvFriendAvatars.setAdapter(friendAdapter);
        return headerView;
    }

    private final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        }
    };

    /**
     * Copies whatever text the invite code view currently shows, so before invite info arrives it
     * copies the layout's default text.
     */
    private void copyInviteCode(View view) {
        APPUtils.copyText(this, tvInviteCode.getText().toString());
        ToastUtil.showToast(this, "已复制邀请码");
    }

    /**
     * rewardInfo arrives with the invite info; until then only a loading toast appears.
     */
    private void openFaceToFace() {
        if (rewardInfo != null) {
            NewFaceToFaceActivity.start(this, rewardInfo);
        } else {
            ToastUtil.showToast(this, "资源加载中请稍后...");
        }
    }

    /**
     * Does nothing until showShareDialog has created the dialog.
     */
    private void onWechatClick(View view) {
        if (shareDialog != null) shareDialog.clickVX();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the screen returns with request code 1025, the permission request is run again only
        // if READ_CONTACTS is now granted.
        switch (requestCode) {
            case 1025:
                if (XXPermissions.isGranted(this, Manifest.permission.READ_CONTACTS)) requestContactsPermission();
                break;
        }
    }

    private void requestInviteInfo() {
        showLoadingProgress();
        DollService service = App.retrofit.create(DollService.class);
        // Sends the session id and a string resource. A 200 code stores the invite code and binds
        // the data, any other code toasts the server message, and a missing body or a network
        // failure toasts a generic string.
        service.getInviteInfo(App.myAccount.data.sid, getResources().getString(R.string.ll)).enqueue(new Callback<InviteFriendInfoBean>() {
            @Override
            public void onResponse(Call<InviteFriendInfoBean> call, Response<InviteFriendInfoBean> response) {
                dismissLoadingProgress();
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        InviteFriendInfoBean.Data data = response.body().getData();
                        inviteCode = data.getInviteCode();
                        // The token may come back from loadAccessToken before or after this
                        // response, so both callbacks check for the token and the code, and the
                        // one that finishes second starts the load.
                        if (!TextUtils.isEmpty(MyContext.Access_token) && !TextUtils.isEmpty(inviteCode)) {
                            loadQrCodeBitmap();// 加载小程序码
                        }
                        bindInviteInfo(data);
                    } else {
                        ToastUtil.showToast(App.mContext, response.body().getMsg());
                    }
                } else {
                    ToastUtil.showToast(App.mContext, getResources().getString(R.string.sg));
                }
            }

            @Override
            public void onFailure(Call<InviteFriendInfoBean> call, Throwable t) {
                dismissLoadingProgress();
                ToastUtil.showToast(App.mContext, getResources().getString(R.string.sg));
            }
        });
    }

    private void requestShareConf() {
        showLoadingProgress();
        IWawaMVP.Model model = App.retrofit.create(IWawaMVP.Model.class);

        // Asks for share settings of type 1. Only a 200 code with data sets shareConf; other codes
        // toast the message, and a null result is dropped silently.
        model.getMiniCommonShareConf(App.myAccount.data.sid, 1).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MiniCommonShareConf>>() {
            @Override
            public void onResult(BaseEntity<MiniCommonShareConf> data, int id) {
                dismissLoadingProgress();
                if (data == null) return;
                if (data.getCode() != 200 || data.data == null) {
                    ToastUtil.showToast(InviteFriendActivity2.this, data.getMsg());
                    return;
                }

                shareConf = data.data;
            }
        }));
    }

    /**
     * Fills the header from invite info and starts the follow-up work: the share settings request,
     * the off-screen share view, the friend avatars, contacts and the award marquee.
     */
    private void bindInviteInfo(InviteFriendInfoBean.Data data) {
        tvInviteCode.setText(data.getInviteCode());
        tvInviteCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvInviteCode.getPaint().setAntiAlias(true);
        // A null invite count shows as "0"; an empty or "0" count hides the avatar row and shows
        // the empty hint instead.
        if (data.getInviteNum() == null) {
            tvInviteNum.setText(getString(R.string.hq, "0"));
        } else {
            tvInviteNum.setText(getString(R.string.hq, data.getInviteNum()));
        }
        if (TextUtils.isEmpty(data.getInviteNum()) || TextUtils.equals("0", data.getInviteNum())) {
            rvFriendAvatars.setVisibility(View.GONE);
            ivEmptyIcon.setVisibility(View.GONE);
            tvEmptyHint.setVisibility(View.VISIBLE);
        } else {
            rvFriendAvatars.setVisibility(View.VISIBLE);
            ivEmptyIcon.setVisibility(View.GONE);
            tvEmptyHint.setVisibility(View.GONE);
        }
        this.inviteUrl = data.getUrl();
        // An empty link falls back to a fixed default address, so the link stored for
        // showShareDialog is not left empty.
        if (TextUtils.isEmpty(inviteUrl)) inviteUrl = "http://www.default-site.example";
        SPUtils.put(this, "ivt_qrcd_url", inviteUrl);
        // Stored before the share-view thread starts, because that thread reads the code back from
        // SPUtils under this same key.
        SPUtils.put(this, "ivt_cd_" + App.myAccount.data.user_id, data.getInviteCode());
        rewardInfo = data.getRewardInfo();
        LogUtil.i("分享 ：开始获取后台配置的小程序信息 ");
        requestShareConf();

        // The share view is built on a new thread only while no view has been built yet.
        if (shareView == null) {
            new Thread(shareViewRunnable).start();
        }

        friendAvatars = data.getInviteFriends();
        // setNewData runs only for a non-empty list, so an empty or null server list leaves the
        // adapter as it was.
        if (friendAvatars != null && !friendAvatars.isEmpty()) {
            friendAdapter.setNewData(inviteFriendInfos.size() < 6 ? friendAvatars : inviteFriendInfos);
        }

        // Contacts are read here only when permission is already granted; this method does not ask
        // for it.
        if (XXPermissions.isGranted(this, Manifest.permission.READ_CONTACTS)) {
            loadContacts();
        }
        // A dialog that already exists gets the new reward here; a dialog created later gets it in
        // showShareDialog.
        if (shareDialog != null) {
            shareDialog.setRewardInfo(rewardInfo);
        }

        lebi = rewardInfo.getExtra();

        tvInviteTip.setText("邀请好友得 优惠券");
        // The "¥" sits at index 0, so the span enlarges just that character to 24dp; for extra
        // "30" the text is "¥30" and the span covers [0, 1).
        String rewardText = "¥" + rewardInfo.getExtra();
        SpannableString rewardSpan = new SpannableString(rewardText);
        rewardSpan.setSpan(new AbsoluteSizeSpan(App.dip2px(24)), rewardText.indexOf("¥"), rewardText.indexOf("¥") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvRewardAmount.setText(rewardSpan);

        List<InviteFriendInfoBean.Data.InviteAwardInfos> inviteAwardInfos = data.getInviteAwardInfos();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Each entry appends nick, " 和好友 都获得 ", desc, "抵用券" and five spaces. The middle part has 9
        // characters, so nick length + 8 is the space just before desc, and the colour runs from
        // there to the current end. A first nick "Amy" starts the span at 11; later entries add
        // nextNickLength, the offset where that entry begins.
        if (inviteAwardInfos != null && inviteAwardInfos.size() > 0) {
            int nextNickLength = 0;
            for (int i = 0; i < inviteAwardInfos.size(); i++) {
                InviteFriendInfoBean.Data.InviteAwardInfos info = inviteAwardInfos.get(i);
                String str = info.getNick() + " 和好友 都获得 " + info.getDesc() + "抵用券     ";
                builder.append(str);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.i2));
                if (i == 0) {
                    builder.setSpan(colorSpan, info.getNick().length() + 8, (builder.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    builder.setSpan(colorSpan, nextNickLength + info.getNick().length() + 8, (builder.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                nextNickLength = builder.length();
            }
            tvTitleAward.setText(builder);
            setTextMarquee(tvTitleAward);
        }


    }

    /**
     * A TextView marquee scrolls only while it is single-line and selected, so these calls make
     * the title scroll; a null view is ignored.
     */
    public static void setTextMarquee(TextView tv) {
        if (tv != null) {
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv.setSingleLine(true);
            tv.setSelected(true);
            tv.setFocusable(true);
            tv.setFocusableInTouchMode(true);
        }
    }


    /**
     * Reads contacts through PhoneUtil with the reward info and shows an underlined link with the
     * count, or an underlined placeholder when the list is null or empty.
     */
    private void loadContacts() {
        PhoneUtil phone = new PhoneUtil(this);
        contacts = phone.getPhone(rewardInfo);
        if (contacts != null && contacts.size() > 0) {
            String temp = getString(R.string.sa, contacts.size() + "");
            SpannableString spannableString = new SpannableString(temp);
            UnderlineSpan underlineSpan = new UnderlineSpan();
            spannableString.setSpan(underlineSpan, 0, temp.length(), 0);
            tvContactsLink.setText(spannableString);
        } else {
            String placeTemp = getString(R.string.sh);
            SpannableString spannableString = new SpannableString(placeTemp);
            UnderlineSpan underlineSpan = new UnderlineSpan();
            spannableString.setSpan(underlineSpan, 0, placeTemp.length(), 0);
            tvContactsLink.setText(spannableString);
        }
    }


    /**
     * Asks for READ_CONTACTS. On grant it loads the contacts and records a flag in SPUtils.
     */
    private void requestContactsPermission() {
        XXPermissions.with(this).permission(Manifest.permission.READ_CONTACTS).request(new OnPermissionCallback() {

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // When never is true the dialog explains the way through the system settings;
                // otherwise it asks for access. In both dialogs button 1 opens the app's
                // permission settings, and button 0 only dismisses.
                if (never) {
                    DialogUtils.showTwoBtnSimpleDialog(InviteFriendActivity2.this, "提示", "您关闭了通讯录访问。若想继续访问通讯录，请按下面步骤去打开。（设置－隐私－通讯录－" +
                            getString(R.string.app_name) + "）", "忽略", "去打开", new DialogUtils.IDialogSelect() {
                        @Override
                        public void onSelected(EasyDialog dialog, int which) {
                            dialog.dismissDialog();
                            switch (which) {
                                case 0:
                                    break;
                                case 1:
                                    openPermissionSettings();
                                    break;
                            }
                        }
                    });
                } else {
                    DialogUtils.showTwoBtnSimpleDialog(InviteFriendActivity2.this, "提示", "请允许我们访问你的通讯录，才能找到你的更多好友哦", "取消", "去设置", new DialogUtils.IDialogSelect() {
                        @Override
                        public void onSelected(EasyDialog dialog, int which) {
                            dialog.dismissDialog();
                            switch (which) {
                                case 0:
                                    break;
                                case 1:
                                    openPermissionSettings();
                                    break;
                            }
                        }
                    });
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                loadContacts();
                SPUtils.put(App.mContext, MyConstants.NEW_FIRST_USE_GET_CONTACTS, true);
            }
        });
    }

    /**
     * Opens the permission settings page for READ_CONTACTS through XXPermissions.
     */
    private void openPermissionSettings() {
        XXPermissions.startPermissionActivity(InviteFriendActivity2.this, Manifest.permission.READ_CONTACTS);
    }

    /**
     * Does no work while mBitmap is already set, so the first code loaded is kept until onDestroy
     * clears it.
     */
    private void loadQrCodeBitmap() {
        if (mBitmap != null) return;
        File dirPersonal = FileUtil.getOutputPackagePath(this, null);
        // Cache name is userId_inviteCode_4.png in the package output directory; for user 123 and
        // code ABC that gives "123_ABC_4.png".
        StringBuilder fileName = new StringBuilder().append(dirPersonal.getAbsolutePath()).append(File.separator).append(App.myAccount.data.user_id).append("_").append(inviteCode).append("_").append(String.valueOf(4)).append(".png");
        File qrCodeFile = new File(fileName.toString());
        LogUtil.i(String.format("分享：查找小程序二维码路径：%s", fileName));
        if (qrCodeFile.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decoded as mutable; a file that is missing or can't be decoded leaves mBitmap null
            // and falls through to the request below.
            options.inMutable = true;
            mBitmap = BitmapFactory.decodeFile(fileName.toString(), options);
        }
        if (mBitmap == null) {
            LogUtil.i("分享 ：开始获取的小程序二维码 ");
            // Builds the request body with the scene in quotes and the invitation page path; for
            // user 123 and code ABC it is
            // {"scene":"123#ABC#4","page":"actPackage/pages/invitationPage/main"}, sent together
            // with the access token.
            String scene = new StringBuilder().append("\"").append(App.myAccount.data.user_id).append("#").append(inviteCode).append("#").append(String.valueOf(4)).append("\"").toString();
            String params = new StringBuilder().append("{").append("\"scene\":").append(scene).append(",\"page\":\"").append("actPackage/pages/invitationPage/main").append("\"}").toString();
            ShareMiniProgramUtitls.requestMiniCode(this, MyContext.Access_token, params);
        }
    }

    private void loadAccessToken() {
        // A fetch happens only when rewardNum is unset or Access_token is empty; the callback keeps both.
        if (MyContext.rewardNum == null || TextUtils.isEmpty(MyContext.Access_token)) {
            IWawaMVP.Model model = App.retrofit.create(IWawaMVP.Model.class);
            model.requestAccess_token(App.myAccount.data.sid, null, "1").enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
                @Override
                public void onResult(BaseEntity<AppletSharingEntity> data, int id) {
                    // A null result is dropped; a non-200 code or missing data toasts the message
                    // and leaves both cached values unchanged.
                    if (data == null) return;
                    if (data.getCode() != 200 || data.data == null) {
                        ToastUtil.showToast(InviteFriendActivity2.this, data.getMsg());
                        return;
                    }
                    if (data.data != null) MyContext.rewardNum = data.data.getRewardNum();
                    MyContext.Access_token = data.data.getAccess_token();

                    // Invite info may not have arrived yet; in that case requestInviteInfo's
                    // callback starts the load once it has the code.
                    if (!TextUtils.isEmpty(MyContext.Access_token) && !TextUtils.isEmpty(inviteCode)) {
                        loadQrCodeBitmap();// 加载小程序码
                    }
                }
            }));
        } else {
            // Both values are cached from an earlier fetch, so the load runs at once if the invite
            // code is already known.
            if (!TextUtils.isEmpty(MyContext.Access_token) && !TextUtils.isEmpty(inviteCode)) {
                loadQrCodeBitmap();// 加载小程序码
            }
        }
    }

    /**
     * Keeps a delivered mini-program code in the static mBitmap, where share type 1 reads it; the
     * userId_inviteCode_4 name is built and logged.
     */
    public void onEventMainThread(Bitmap qrCode) {// 小程序码
        LogUtil.i("分享 ：获取的小程序二维码 到了");
        mBitmap = qrCode;
        String path = new StringBuilder().append(App.myAccount.data.user_id).append("_").append(inviteCode).append("_").append(String.valueOf(4)).toString();
        LogUtil.i(String.format("分享：保存小程序二维码路径：%s", path));
    }

    /**
     * The input-code id opens InputInvitationCodeActivity with rewardInfo as an extra and logs an
     * analytics event. The back id finishes the screen, three ids open the share dialog at types
     * 0, 2 and 1, and the last opens face to face.
     */
    @OnClick({R.id.fe, R.id.a0f, R.id.acb, R.id.aat, R.id.ace, R.id.a_a})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fe://输入邀请码
                Intent Invitation_Code_jump = new Intent(this, InputInvitationCodeActivity.class);
                Invitation_Code_jump.putExtra("rewardInfo", rewardInfo);
                startActivity(Invitation_Code_jump);
                MobclickAgent.onEvent(this, "friend_code");
                break;
            case R.id.a0f:
                finish();
                break;
            case R.id.acb:
                ShareDialogForInviteNew.showShareTypeTo(this, shareDialog, 0);
                break;
            case R.id.aat:
                ShareDialogForInviteNew.showShareTypeTo(this, shareDialog, 2);
                break;
            case R.id.ace:
                ShareDialogForInviteNew.showShareTypeTo(this, shareDialog, 1);
                break;
            case R.id.a_a://面对面邀请
                openFaceToFace();
                break;
        }
    }

    /**
     * An Integer event equal to 2025 requests invite info again, which binds the header again.
     */
    public void onEventMainThread(Integer integer) {
        if (integer == 2025) {
            requestInviteInfo();
        }
    }

    /**
     * Removing pending posts stops the delayed dialog runnable from running after destroy. The
     * static code is then recycled and cleared, so the next instance reloads it from the cached
     * file or the network.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) handler.removeCallbacksAndMessages(null);
        shareDialog = null;
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so its posts run on the main
     * looper.
     */
    private Handler handler = new Handler();
    /**
     * Runs on the worker thread started by bindInviteInfo. It builds the share view from a layout
     * through QuickShare and fills it with the stored invite code, reward number, nick and avatar.
     */
    private Runnable shareViewRunnable = new Runnable() {
        @Override
        public void run() {
            int[] layoutId = new int[]{R.layout.be};
            QuickShare.newInstance().creatShareViewBack(InviteFriendActivity2.this, "invite", layoutId, new QuickShare.GenerateQrCodeListenerView() {

                @Override
                public void complete(View inflate) {
                    shareView = inflate;
                    if (shareView != null) {
                        // Reads the code that bindInviteInfo stored, or "" if none was stored.
                        String inviteCode = (String) SPUtils.get(InviteFriendActivity2.this, "ivt_cd_" + App.myAccount.data.user_id, "");

                        TextView rewardTitle = shareView.findViewById(R.id.bab);
                        TextView getAmount = shareView.findViewById(R.id.bbt);
                        // Shows MyContext.rewardNum, which loadAccessToken sets, after formatting
                        // by APPUtils.subZeroAndDot.
                        getAmount.setText(APPUtils.subZeroAndDot(MyContext.rewardNum));
                        String getCode = getString(R.string.hl, inviteCode);
                        SpannableString codeHint = new SpannableString(getCode);
                        // The span covers the text after the first "码", that is, the code itself;
                        // if the resource has no "码", indexOf gives -1 and the span starts at 0,
                        // covering the whole string.
                        int codeStart = getCode.indexOf("码") + 1;
                        int codeEnd = getCode.length();
                        codeHint.setSpan(new AbsoluteSizeSpan(App.dip2px(17)), codeStart, codeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        codeHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(InviteFriendActivity2.this, R.color.i2)), codeStart, codeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        rewardTitle.setText(codeHint);
                        TextView nickView = shareView.findViewById(R.id.b8j);
                        TextView tvName = shareView.findViewById(R.id.b8n);
                        String nick = getString(R.string.q4, App.myAccount.data.nick);
                        tvName.setText(App.myAccount.data.nick);
                        nickView.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5));
                        SpannableString builder = new SpannableString(nick);
                        // Colours the part of the nick line before "送".
                        int giveIndex = nick.indexOf("送");
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(InviteFriendActivity2.this, R.color.i2)), 0, giveIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        nickView.setText(builder);
                        // Measures the detached view and lays it out at its measured size, so it
                        // has bounds when it is later drawn into shareBitmap.
                        shareView.measure(shareView.getMeasuredWidth(), shareView.getMeasuredHeight());
                        shareView.layout(0, 0, shareView.getMeasuredWidth(), shareView.getMeasuredHeight());
                        ImageView ivAvatar = shareView.findViewById(R.id.aqo);

                        if (ivAvatar != null) {
                            String avatarPath;
                            // Any avatar that does not start with "http" gets App.LOADIMAGE_URL
                            // prefixed.
                            if (App.myAccount.data.avatar != null && App.myAccount.data.avatar.startsWith("http")) {
                                avatarPath = App.myAccount.data.avatar;
                            } else {
                                avatarPath = App.LOADIMAGE_URL + App.myAccount.data.avatar;
                            }
                            ImageLoader.getInstance().loadImage(avatarPath, new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {

                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    // A failed load still goes through onLoadingComplete with no
                                    // image, so the dialog appears either way.
                                    onLoadingComplete(imageUri, view, null);
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    if (loadedImage != null) ivAvatar.setImageBitmap(loadedImage);
                                    // The dialog and the list margin are posted to the main-thread
                                    // handler with a 200 ms delay; 110 dp, converted to px,
                                    // becomes the list's bottom margin.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            showShareDialog();
                                            ViewGroup.MarginLayoutParams linearParams =
                                                    (ViewGroup.MarginLayoutParams) rvContacts.getLayoutParams();
                                            linearParams.setMargins(0, 0, 0, App.dip2px(110));// 单位是px
                                            rvContacts.setLayoutParams(linearParams);
                                        }
                                    }, 200);
                                }

                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {

                                }
                            });

                        }


                    } else {
                        LogUtil.i("分享 ：加载分享图失败！");
                    }
                }
            });
        }
    };

    /**
     * 分享
     */
    private void showShareDialog() {
        LogUtil.i(String.format("分享 ： miniCommonInfo:%s  mBitmap:%s", shareConf, mBitmap));
        // isSharing blocks re-entry while the dialog is being built and is reset at the end.
        if (isSharing) return;
        isSharing = true;
        // Three channels are offered, and the two weixin ones are flagged as picture shares; the
        // text and link come from SPUtils, under the user's InviteReward key and "ivt_qrcd_url".
        List<String> shareChannels = new ArrayList<>();
        shareChannels.add("weixin_friend");
        shareChannels.add("weixin");
        shareChannels.add("qq");
        WebShareParam shareParam = new WebShareParam();
        shareParam.setIsPic("weixin_friend,weixin");
        shareParam.setText(getString(R.string.uj, (String) SPUtils.get(App.mContext, "InviteReward_" + App.myAccount.data.user_id, "")));
        shareParam.setLinkurl((String) SPUtils.get(App.mContext, "ivt_qrcd_url", ""));
        shareParam.setTitle("海量盲盒、大体，尽在潮玩家。上新快，品类全，正品保障。");

        // The dialog receives shareBitmap as it stands, which is null until type 1 first renders
        // it.
        shareDialog = new ShareDialogForInviteNew(this, shareBitmap, shareChannels, shareParam, "others");
        shareDialog.setRewardInfo(rewardInfo);
        shareDialog.setOnClickEvent(new ShareDialogForInviteNew.OnClickEvent() {
            @Override
            public void onClick(int type) {
                switch (type) {
                    case 0:// 发给朋友，分享小程序
                        // Type 0 shares a mini-program card and needs shareConf and an installed
                        // WeChat. The path carries the user id, the invite code and invitorType 4,
                        // for example invitor=123&freeActivityId=ABC&invitorType=4.
                        if (shareConf != null) {
                            if (!ShareHelper.isWechatInstalled(InviteFriendActivity2.this, true))
                                return;
                            String imageUrl = shareConf.getPic();
                            String title = shareConf.getTitle();

                            String inviteCode = (String) SPUtils.get(App.mContext, "ivt_cd_" + App.myAccount.data.user_id, "");
                            String url = String.format(Locale.US, "actPackage/pages/invitationPage/main?openType=appShare&invitor=%s&freeActivityId=%s&invitorType=%d", App.myAccount.data.getUser_id(), inviteCode, 4);
                            ShareMiniProgramUtitls.ShareMiniProgramToWxFriend2(InviteFriendActivity2.this, title, url, imageUrl);
                        } else {
                            ToastUtil.showToast(InviteFriendActivity2.this, "资源加载中请稍后...");
                        }
                        break;
                    case 1:// 生成图片分享
                        // Type 1 needs the mini-program code: it is placed in the share view,
                        // which is drawn once into shareBitmap and then shared to WeChat as an
                        // image.
                        if (mBitmap != null) {
                            ImageView imageView = shareView.findViewById(R.id.a4r);
                            imageView.setImageBitmap(mBitmap);
                            if (shareBitmap == null && shareView != null) {
                                int width = shareView.getMeasuredWidth();
                                int height = shareView.getMeasuredHeight();
                                // 宽度不超过750
                                int dstWidth = Math.min(width, 750);
                                // The height keeps the aspect ratio with integer division, so
                                // 1080×1920 becomes 750×1333, and a canvas scale of 750/1080 ≈
                                // 0.694 shrinks the drawing to fit; views 750 wide or narrower
                                // keep scale 1.
                                int dstHeight = height * dstWidth / width;
                                shareBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(shareBitmap);
                                //缩放系数
                                float scale = 1f;
                                if (dstWidth != width) scale = dstWidth / (float) width;
                                canvas.scale(scale, scale);
                                shareView.draw(canvas);
                            }
                            ShareParams shareParams = new ShareParams();
                            shareParams.setBitmap(shareBitmap);
                            ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, InviteFriendActivity2.this, shareParams);
                        } else {
                            ToastUtil.showToast(InviteFriendActivity2.this, "资源加载中请稍后...");
                        }
                        break;
                    case 5:// 面对面邀请
                        // Type 5 opens face to face, the same as the header button.
                        openFaceToFace();
                        break;
                }
            }
        });
        isSharing = false;
    }


}
