/*
 * Runs the account settings screen. It fills the views from the global App.myAccount and from
 * SharedPreferences, loads the birthday from the server, and sends each tapped row to a web page,
 * an in-app route, another activity or a dialog. Changing the avatar is a chain of calls: picking
 * a picture returns under code 10001, that result starts the crop screen under
 * SECLECT_PHOTO_REQUEST_CODE, and the cropped file goes to uploadAvatar and then to changeAvatar.
 * changeAvatar writes the new URL into App.myAccount and posts the account on EventBus. onCreate
 * restores a saved Account before the base class starts, and every later step reads
 * App.myAccount.data without a null check.
 */
package com.talrera.module.myinfo.settings;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.leyi.manghe.R;
import com.talrera.bean.BaseBean;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.BirthdayEntity;
import com.talrera.bean.Data;
import com.talrera.bean.xml.Version;
import com.talrera.common.share.core.ShareHelper;
import com.talrera.guest.GuestHelper;
import com.talrera.lib.upload.IUploadCallback;
import com.talrera.lib.upload.TalreraUploadManager;
import com.talrera.lib.upload.Type;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.common.UpdateDialog;
import com.talrera.module.main.AgreementWebActivity;
import com.talrera.module.main.PhoneLoginActivity;
import com.talrera.module.main.TopicHomeFragment;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.myinfo.LogoutActivity;
import com.talrera.module.myinfo.about.AboutActivity;
import com.talrera.module.myinfo.about.WXPublicNumActivity;
import com.talrera.module.myinfo.act.IActCenterModel;
import com.talrera.module.myinfo.personalinfo.IPersonalInfoMVP;
import com.talrera.module.myinfo.personalinfo.MyNickActivity;
import com.talrera.net.NetCallback;
import com.talrera.net.im.IMClient;
import com.talrera.service.LogService;
import com.talrera.util.ACache;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FileUtil;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.SPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.CropImage;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.NewTitleBar;
import com.talrera.view.dialog.EasyDialog;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.avl)     NewTitleBar    mTitleBar;
    @BindView(R.id.a07)     CircleImageView    ivAvatar;
    @BindView(R.id.b8j)     TextView        tvNick;
    @BindView(R.id.ata)     Switch              mSwiBackMusic;
    @BindView(R.id.atc)     Switch              mSwiRecommend;
    @BindView(R.id.bcp)     TextView       mTvSettingsDot;
    @BindView(R.id.beg)     TextView       tvSwiRe;
    @BindView(R.id.atb)     Switch              mSwiOpenSign;
    @BindView(R.id.alv)     View         rlRecommend;
    @BindView(R.id.akc)     RelativeLayout mRlAbout;
    @BindView(R.id.bhl)     RelativeLayout mUpdateFrame;
    @BindView(R.id.b7a)      TextView       mTvLogOut;
    @BindView(R.id.tz)      TextView        filings;
    @BindView(R.id.azb)     View        tv_birthday_btn;
    @BindView(R.id.aza)     TextView        tv_birthday;
    @BindView(R.id.am5)     RelativeLayout  rl_sina;
    @BindView(R.id.ame)     RelativeLayout  rl_weixin;
    @BindView(R.id.et)      View  bnBindPhone;
    @BindView(R.id.az9)     TextView  tvBindPhone;
    @BindView(R.id.az_)     ImageView     tvBindPhoneBtn;
    /**
     * Read from the launching intent's "count" extra, which is null when the extra is absent. It
     * is passed unchanged to LogoutActivity.start in the R.id.fk branch.
     */
    String count;
    /**
     * Request code for the system permission screen opened from tvSwiRe. When that screen returns,
     * onActivityResult reads the push state again.
     */
    public static final int PUSH_ON_OFF_CODE = 1003;
    /**
     * Request code for the crop screen. Its result intent carries the cropped file's path in its
     * action string.
     */
    public static final int SECLECT_PHOTO_REQUEST_CODE = 71;
    @Override
    protected int getContentView() {
        return R.layout.dp;
    }

    //子类重写此方法，初始化事件
    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is missing, so count may be null.
        count = getIntent().getStringExtra("count");
        sm.setStatusBarTintColor(getResources().getColor(R.color.q2));
        setStatusBarWordColor(false);
        mTitleBar.setCenterTextBold(true);
        mTitleBar.setTitle(getResources().getString(R.string.pr));
        // The avatar and nick are read only once here. Later changes arrive through
        // onActivityResult (codes 39 and SECLECT_PHOTO_REQUEST_CODE) or through changeAvatar.
        ImageUtil.loadImg(ivAvatar, App.myAccount.data.avatar);
        tvNick.setText(App.myAccount.data.nick);
        // The switch is set before its listener is attached further down. Because of that order,
        // this first setChecked does not write the preference back.
        mSwiBackMusic.setChecked(APPUtils.getMusicSwitchStatus(SettingsActivity.this));
        // The push switch has no change listener of its own. It only mirrors the stored state,
        // which is read again when the permission screen returns.
        boolean isPush = APPUtils.getPushSwitch(this);
        mSwiRecommend.setChecked(isPush);
        // When isHuaweiAudit is set, the whole row is hidden and tvSwiRe gets no click listener.
        if (APPUtils.isHuaweiAudit) {
            hideView(rlRecommend);
        } else {
            showView(rlRecommend);
            tvSwiRe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add("android.permission.NOTIFICATION_SERVICE");
                    // Opens the permission settings page under PUSH_ON_OFF_CODE, so the result is
                    // handled in the PUSH_ON_OFF_CODE branch of onActivityResult.
                    XXPermissions.startPermissionActivity(SettingsActivity.this, permissions, PUSH_ON_OFF_CODE);
                }
            });
        }


        mSwiBackMusic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The preference key is the user id followed by "wwj_music", so each account keeps
                // its own music setting. For example, user id 42 gives the key "42wwj_music".
                if (isChecked) {
                    SPUtils.put(SettingsActivity.this, App.myAccount.data.user_id + "wwj_music", true);
                } else {
                    SPUtils.put(SettingsActivity.this, App.myAccount.data.user_id + "wwj_music", false);

                }
            }
        });
        // The string R.string.ff is put into R.string.gv and the result is shown as HTML. The
        // R.id.tz click handler copies the same R.string.ff value to the clipboard.
        filings.setText(Html.fromHtml(getString(R.string.gv, getString(R.string.ff))));

        // loadBirthday below calls App.retrofit.create. When App.retrofit is still null, the app's
        // delayed start-up is run with this activity first.
        if (App.retrofit == null){
            App.app.delayRun(this);
        }

        // Shows the update row only when the stored latest version needs an update.
        refreshUpdateEntry();

        // Guest mode skips the request, and the birthday label keeps its layout text.
        loadBirthday();
    }


    @Override
    protected void onActivityResult(int requestcode, int resultCode, Intent data) {
        // super runs first so the base class still receives every result. After that, each branch
        // checks its own request code.
        super.onActivityResult(requestcode, resultCode, data);
        if (requestcode == 985) {
            if (isFinishing()) {
                return;
            }

        }
        // This branch returns early and ignores resultCode, because the switch state is read back
        // from APPUtils rather than from the result.
        if (requestcode == PUSH_ON_OFF_CODE) {
            boolean isPush = APPUtils.getPushSwitch(this);
            mSwiRecommend.setChecked(isPush);
            return;
        }
        // Result of the picture picker started with code 10001. Both RESULT_OK and a non-null
        // intent are needed, and a null Uri does nothing.
        if (requestcode == 10001) {
            if (resultCode != RESULT_OK)
                return;
            if (data == null)
                return;
            Uri uri = data.getData();
            if (uri != null) {
                String imgePath;
                if (FileUtil.getFilePathByUri(uri) != null) {
                    imgePath = FileUtil.getFilePathByUri(uri);
                } else {
                    imgePath = uri.getPath();
                }
                Intent intent = new Intent(this, CropImage.class);
                // The crop is square (1:1) and its output size equals the avatar view's current
                // width and height in pixels.
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", ivAvatar.getWidth());
                intent.putExtra("outputY", ivAvatar.getHeight());
                intent.putExtra("return-data", false);
                // The folder is created if needed. Each file is named by the current time in
                // milliseconds, so repeated crops do not overwrite each other.
                File iconFileDir = new File(App.ICON_PATH + "/");
                if (!iconFileDir.exists()) {
                    iconFileDir.mkdirs();
                }
                File iconFileName = new File(App.ICON_PATH + "/" + System.currentTimeMillis());
                intent.putExtra("image-path" , imgePath);
                intent.putExtra("save_path", iconFileName.getPath());
                intent.putExtra("scale", true);
                // The crop result comes back in the SECLECT_PHOTO_REQUEST_CODE branch below.
                startActivityForResult(intent, SECLECT_PHOTO_REQUEST_CODE);
            }
        }

        if (requestcode == SECLECT_PHOTO_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The cropped image is shown from the local file before the upload finishes. If
                // the upload fails, uploadAvatar loads the account's old avatar again.
                ivAvatar.setImageURI(Uri.fromFile(new File(data.getAction())));
                uploadAvatar(data.getAction());
            }
        }
        // 39 is the request code used when opening MyNickActivity in the R.id.ali branch. Only the
        // label is updated here; App.myAccount is not changed.
        if (requestcode == 39) {
            if (resultCode == RESULT_OK) {
                String nickname = data.getStringExtra("nick");
                tvNick.setText(nickname);
            }
        }
    }

    private void refreshUpdateEntry() {
        // If no "latest_ver" has been stored, App.curVersion is used, so needUpdate gets the
        // running version.
        String latestVersion = (String) SPUtils.get(this, "latest_ver", App.curVersion);
        mUpdateFrame.setVisibility(APPUtils.needUpdate(latestVersion) ? View.VISIBLE : View.GONE);
    }

    private void loadBirthday(){
        // A guest has no session, so no request is sent. The server is asked for this account's
        // birthday using its sid.
        if(GuestHelper.isGuestMode()) return;
        IActCenterModel model = App.retrofit.create(IActCenterModel.class);
        model.getBirthday(App.myAccount.data.sid).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<BirthdayEntity>>() {
            @Override
            public void onResult(BaseEntity<BirthdayEntity> entity, int code) {
                if(entity!=null){
                    if(entity.code == 200){
                        if(entity.data!=null) {
                            // The server sends the birthday in seconds. Multiplying by 1000L turns
                            // it into milliseconds and does the maths in long.
                            tv_birthday.setText(FormatUtils.transformToDateY_M_D(entity.data.getBirthday()*1000L));
                            // With a birthday set, the picker button is hidden. Without one, the
                            // label shows the placeholder text, and the R.id.ev branch checks for
                            // exactly that text before it lets the user pick a date.
                            tv_birthday_btn.setVisibility(View.GONE);
                        }else{
                            tv_birthday.setText("请选择");
                            tv_birthday_btn.setVisibility(View.VISIBLE);
                        }

                    }else {
                        // A non-200 code shows the server's message. A null entity is ignored
                        // without any message.
                        ToastUtil.showToast(SettingsActivity.this, entity.msg);
                    }
                }
            }
        }));
    }

    /**
     * birthday is in seconds since the epoch, as R.id.ev computes it. The loading indicator is
     * shown here and hidden first thing in the callback.
     */
    private void saveBirthday(long birthday){
        showLoadingProgress();
        IActCenterModel model = App.retrofit.create(IActCenterModel.class);
        model.setBirthday(birthday).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResult(BaseEntity entity, int code) {
                dismissLoadingProgress();
                if(entity!=null){
                    if(entity.code == 200){
                        // On success the label is set from the value sent, not read back from the
                        // server. The placeholder is gone afterwards, so the R.id.ev branch
                        // refuses any further change.
                        tv_birthday.setText(FormatUtils.transformToDateY_M_D(birthday*1000L));
                        tv_birthday_btn.setVisibility(View.GONE);
                        ToastUtil.showToast(SettingsActivity.this,"设置成功");
                    }else {
                        ToastUtil.showToast(SettingsActivity.this, entity.msg);
                    }
                }
            }
        }));
    }

    @OnClick({R.id.fk, R.id.b7a, R.id.tz, R.id.akc, R.id.bhl, R.id.al4, R.id.alm,
            R.id.alq, R.id.ake, R.id.akd, R.id.alv, R.id.ev, R.id.am7, R.id.am5, R.id.ame, R.id.et, R.id.ali})
    public void onClick(View view) {
        switch (view.getId()) {

            // Logout confirmation. Choice 0 only closes the dialog; choice 1 logs the user out.
            case R.id.b7a:
                DialogUtils.showTwoBtnSimpleDialog(this, null, getString(R.string.ux),
                        getString(R.string.c8), getString(R.string.jc), new DialogUtils.IDialogSelect() {
                            @Override
                            public void onSelected(final EasyDialog dialog, int select) {
                                switch (select) {
                                    case 0:
                                        dialog.dismissDialog();
                                        break;
                                    case 1:
                                        // The duration report and outLogin run while
                                        // App.myAccount.data still holds the old user. Only then
                                        // is the cached account removed, the IM link closed and
                                        // the data replaced by an empty Data. After that the
                                        // activity stack is cleared to the home fragment, the
                                        // badge is removed and event 2033 is posted.
                                        APPUtils.userDurationReport();
                                        LogService.writeLog(App.mContext, "SettingsActivity tv_logOut disconnect 退出账号");
                                        APPUtils.outLogin(SettingsActivity.this);
                                        LogService.writeLog(App.mContext, "SettingsActivity tv_logOut disconnect 退出账号");
                                        dialog.dismissDialog();
                                        ACache.get(App.mContext).remove("save_my_account_data");
                                        IMClient.disconnect();
                                        App.myAccount.data = new Data();
                                        App.cleanActivityToHome(SettingsActivity.this, TopicHomeFragment.class, null);
                                        App.isSwicthAccount = true;
                                        ShortcutBadger.removeCount(SettingsActivity.this);
                                        EventBus.getDefault().post(2033);
                                        break;
                                }
                            }
                        });
                break;
            // Copies the R.string.ff value, opens the registry site in a browser, then confirms
            // the copy with a toast.
            case R.id.tz:
                APPUtils.copyToClipboard(this, getString(R.string.ff));
                Uri uri = Uri.parse("https://beian.miit.gov.cn/Integrated#/home");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                ToastUtil.showToast(this, "备案号已复制到剪切板");
                break;
            case R.id.alm:
                // The data-collection page URL is built from PHP_API_URL, the R.string.ll text,
                // the device model and the OS release, in that order.
                WebViewActivity.toWebView(SettingsActivity.this,String.format(
                        "%sprotocol/dataCollectionList?appName=%s&project=blindbox&model=%s&os=%s",
                        AppConfig.PHP_API_URL, getString(R.string.ll), Build.MODEL,Build.VERSION.RELEASE));
                break;
            case R.id.al4:
                // Logs an analytics event, then opens the feedback page through the app's internal
                // route handler.
                MobclickAgent.onEvent(SettingsActivity.this, "person_help");
                APPUtils.dealUrl(this, "app://feedBackPage");
                break;

            case R.id.ev:///...calendar
                // The birthday may be set only while the label still shows the placeholder from
                // loadBirthday. Any other text means a birthday is already stored, so the picker
                // is not opened.
                if(!TextUtils.equals(tv_birthday.getText(),"请选择")) {
                    ToastUtil.showToast(this,"生日只允许修改一次");
                    return;
                }
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Dates later than now are rejected. The chosen time is turned from
                        // milliseconds into seconds by dividing by 1000L, which drops any leftover
                        // milliseconds.
                        if(date.getTime()<=System.currentTimeMillis()) {
                            saveBirthday(date.getTime() / 1000L);
                        }else{
                            ToastUtil.showToast(SettingsActivity.this,"设置时间不能大于当前时间");
                        }

                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setCancelColor(Color.parseColor("#0E0F12"))
                        .setSubmitColor(Color.parseColor("#FF6198"))
                        .setTextColorCenter(Color.parseColor("#0E0F12"))
                        .isCenterLabel(false)
                        .build();
                pvTime.show();
                break;
            case R.id.bhl:
                // Version is filled from stored preferences and each missing one becomes an empty
                // string. "latest_ver" is the same key that refreshUpdateEntry checks.
                Version version = new Version();
                version.url = (String) SPUtils.get(SettingsActivity.this, "apk_url", "");
                version.content = (String) SPUtils.get(SettingsActivity.this, "alwefjinfo", "");
                version.ver = (String) SPUtils.get(SettingsActivity.this, "latest_ver", "");
                UpdateDialog.newInstance(version).show(getSupportFragmentManager(), null);
                break;
            case R.id.alq:
                // With a network connection the remote agreement is shown; without one, the copy
                // bundled in the app's assets.
                if (APPUtils.isNetworkAvailable(SettingsActivity.this)) {
                    AgreementWebActivity.toWebView(SettingsActivity.this,AppConfig.PRIVACY_USERAGREEMENT_URL);
                } else {
                    AgreementWebActivity.toWebView(SettingsActivity.this,"file:///android_asset/www/privacy_protocol.html");
                }
                break;
            case R.id.ake:
                if (APPUtils.isNetworkAvailable(SettingsActivity.this)) {
                    AgreementWebActivity.toWebView(SettingsActivity.this,AppConfig.USERAGREEMENT_URL);
                } else {
                    AgreementWebActivity.toWebView(SettingsActivity.this,"file:///android_asset/www/user_protocol.html");
                }
                break;
            case R.id.ali:
                // The current nick goes to MyNickActivity, and its reply comes back under request
                // code 39.
                startActivityForResult(new Intent(this, MyNickActivity.class).putExtra("nick", App.myAccount.data.nick), 39);
                break;
            case R.id.akd:
                APPUtils.dealUrl(this, "app://orderAddrManagementActivity");
                break;
            case R.id.akc:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.et:
                // Opens PhoneLoginActivity in binding mode. After binding, event 2024 or the next
                // onResume updates the phone row.
                Intent intentLogin = new Intent(App.mContext, PhoneLoginActivity.class);
                intentLogin.putExtra("bind", true);
                intentLogin.putExtra("from", 747);
                startActivity(intentLogin);
                break;
            case R.id.am7://第三方sdk
                // Unlike the R.id.alm branch, appName is the fixed literal "blindbox" here.
                WebViewActivity.toWebView(SettingsActivity.this,String.format(
                        "%sprotocol/thirdSdk?appName=%s&project=blindbox",
                        AppConfig.PHP_API_URL, "blindbox"));
                break;
            case R.id.am5://新浪微博
                // The page is opened only when ShareHelper reports the app as installed.
                if(ShareHelper.isSinaWeiboInstalled(this,true)) {
                    WebViewActivity.toWebView(SettingsActivity.this, AppConfig.DD_SINA_HOME_PAGE);
                }
                break;
            case R.id.fk:
                // Passes the count received at start to LogoutActivity.
                LogoutActivity.start(this, count);
                break;
            case R.id.ame:
                startActivity(new Intent(this, WXPublicNumActivity.class));
                break;
        }
    }

    /**
     * A null path returns silently, and a missing file shows a toast. A failed upload is told,
     * and the view shows the account's avatar again.
     */
    private void uploadAvatar(String path) {
        if (path == null) return;

        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.showToast(this, getString(R.string.si));
            return;
        }
        // The three Type arguments are passed to the upload manager as they stand, along with
        // App.qiNiuUploadUrl.
        Type typeRegister = new Type("PhotoServlet", "jpg", "imeach");
        TalreraUploadManager.createQiniuUpload(App.qiNiuUploadUrl, typeRegister)
                .upload(null, file.getAbsolutePath(), new IUploadCallback() {
                    @Override
                    public void onComplete(String path) {
                        LogUtil.e("----onComplete----" + path);
                        // The key passed to onComplete, under the image host's address, becomes
                        // the new avatar URL.
                        changeAvatar(App.LOADIMAGE_URL + path);
                    }

                    @Override
                    public void onUploadFail(int errorCode) {
                        LogUtil.e("----onUploadFail----");
                        ToastUtil.showToast(SettingsActivity.this, "上传失败");
                        ImageUtil.loadImg(ivAvatar, App.myAccount.data.avatar);
                    }
                });
    }

    /**
     * Tells the server the new avatar URL using the account's sid. On code 200 it updates
     * App.myAccount and posts the whole Account on EventBus so other subscribers can refresh. Any
     * other code shows the server's message, and a null body or a network failure shows a generic
     * failure toast.
     */
    private void changeAvatar(String headUrl) {
        IPersonalInfoMVP.Model model = App.retrofit.create(IPersonalInfoMVP.Model.class);
        Call<BaseBean> call = model.changeHead(App.myAccount.data.sid, headUrl);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Retrofit can deliver a response with a null body, for example on an HTTP error,
                // so the body is checked before its code is read.
                if (response == null || response.body() == null) {
                    ToastUtil.showToast(SettingsActivity.this, "请求失败");
                    return;
                }
                if (response.body().code == 200) {
                    ToastUtil.showToast(SettingsActivity.this, "更换成功");
                    App.myAccount.data.setAvatar(headUrl);
                    EventBus.getDefault().post(App.myAccount);
                } else {
                    ToastUtil.showToast(SettingsActivity.this, response.body().msg);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtil.showToast(SettingsActivity.this, "请求失败");

            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // An Account saved under "Account" is put back into App.myAccount before super.onCreate,
        // so setup started by the base class already sees the restored account.
        if (savedInstanceState != null && savedInstanceState.getSerializable("Account") instanceof Account){
            App.myAccount = (Account) savedInstanceState.getSerializable("Account");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        // Only event 2024 is handled; it reloads the phone row. All other events are ignored here.
        switch (event.what) {
            case 2024:
                refreshPhoneBinding();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "versionDot" preference defaults to false when it has never been stored, and is read
        // again on every resume.
        if ((Boolean) SPUtils.get(this, "versionDot", false)) {
            mTvSettingsDot.setVisibility(View.VISIBLE);
        } else {
            mTvSettingsDot.setVisibility(View.GONE);
        }
        // Called on every resume so a phone bound on another screen shows up when the user
        // returns.
        refreshPhoneBinding();
    }

    private void refreshPhoneBinding() {
        // getStarString masks the phone using the bounds 3 and 7. An empty result means no phone
        // is bound: the row then shows the bind prompt, is marked activated and clickable, gets
        // 15dp of right padding and shows the arrow. A bound phone shows the masked number with no
        // padding, no arrow and no click.
        String s = FormatUtils.getStarString(App.myAccount.data.phone, 3, 7);
        tvBindPhone.setActivated(TextUtils.isEmpty(s));
        tvBindPhone.setText(TextUtils.isEmpty(s) ? "去绑定" : s);
        if (TextUtils.isEmpty(s)) {
            tvBindPhone.setPadding(0, 0, App.dip2px(15), 0);
        } else {
            tvBindPhone.setPadding(0, 0, 0, 0);
        }
        bnBindPhone.setClickable(TextUtils.isEmpty(s));
        tvBindPhoneBtn.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles the photo-source dialog. Choice 1 asks for storage permissions and then opens the
     * picture picker; any other choice shows a dialog explaining how to allow album access. The
     * activity field must be set before onSelected runs, since both branches use it.
     */
    static class PhotoSourceSelectListener implements DialogUtils.IDialogSelect {
        SettingsActivity activity;
        @Override
        public void onSelected(EasyDialog dialog, int select) {
            if (select == 1) {

                //申请储存权限
                XXPermissions.with(activity)
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // 10001 is the request code the picker branch of onActivityResult
                                // expects. It passes the picked Uri on to the crop step.
                                ImageUtil.selectPicture(activity, 10001);
                                App.checkVoiceLiveDir();
                            }
                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                            }
                        });
            } else {
                DialogUtils.showTwoBtnSimpleDialog(activity, String.format("无法启动相册"), String.format("请为%s开放相册权限：手机设置->隐私->相册->%s(打开)", activity.getString(R.string.app_name), activity.getString(R.string.app_name)), null, "知道了", new DialogUtils.IDialogSelect() {
                            @Override
                            public void onSelected(EasyDialog dialog, int select) {
                                dialog.toggleDialog();
                            }
                        }
                );
            }
            // Runs after either branch, so the source dialog is toggled whether permission was
            // requested or the explanation shown.
            dialog.toggleDialog();
        }
    }
}
