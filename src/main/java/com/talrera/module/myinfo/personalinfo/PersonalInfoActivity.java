/*
 * Profile screen showing the avatar, nickname, bound phone and Alipay status taken from
 * App.myAccount. Changing the avatar takes four steps: pick an image (request 10001), crop it in
 * CropImage (request 71), preview and upload the file to Qiniu, then send changeHead with the
 * uploaded URL. Only after a code-200 reply is the account updated and posted on EventBus. The
 * nickname row opens MyNickActivity with request 39, and its result updates the label. The phone
 * and Alipay labels refresh in onResume, and the phone label also refreshes on MsgEvent code 2024.
 */
package com.talrera.module.myinfo.personalinfo;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leyi.manghe.R;
import com.talrera.bean.BaseBean;
import com.talrera.lib.upload.IUploadCallback;
import com.talrera.lib.upload.TalreraUploadManager;
import com.talrera.lib.upload.Type;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.cash.BindAlipayActivity;
import com.talrera.module.cash.bean.AlipayAccount;
import com.talrera.module.main.PhoneLoginActivity;
import com.talrera.util.FileUtil;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.CropImage;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.NewTitleBar;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的个人信息
 */
public class PersonalInfoActivity extends BaseActivity {


    @BindView(R.id.a07)
    CircleImageView ivAvatar;
    @BindView(R.id.ali)
    RelativeLayout rlNick;

    @BindView(R.id.b8j)
    TextView tvNick;

    @BindView(R.id.akg)
    RelativeLayout rlAvatar;

    @BindView(R.id.akd)
    RelativeLayout rlAddress;

    @BindView(R.id.az8)
    TextView tvBind;

    @BindView(R.id.avl)
    NewTitleBar titleBar;

    @BindView(R.id.et)
    RelativeLayout bnBindPhone;

    @BindView(R.id.az9)
    TextView tvBindPhone;

    @BindView(R.id.az_)
    ImageView tvBindPhoneBtn;

    /**
     * Despite the name, this code is used for the crop step's result; picking the image uses
     * 10001.
     */
    public static final int SECLECT_PHOTO_REQUEST_CODE = 71;// 修改头像请求码
    /**
     * Written in the upload's onComplete and read by submitAvatarChange. It stays empty until an
     * upload succeeds.
     */
    private String avatarUrl = "";//头像传输上去后的返回地址

    @Override
    protected int getContentView() {
        return R.layout.ar;
    }

    /**
     * 刷新支付宝绑定tag
     */
    private void refreshAlipayBinding() {
        AlipayAccount acount = App.myAccount.data.alipayAccount;
        // A null alipayAccount counts as unbound: the label is activated and reads "去绑定".
        tvBind.setActivated(acount == null);
        tvBind.setText(acount == null ? "去绑定" : "已绑定");
    }

    private void refreshPhoneBinding() {

        String phone = FormatUtils.getStarString(App.myAccount.data.phone, 3, 7);

        // The label treats null or empty as unbound.
        tvBindPhone.setActivated(TextUtils.isEmpty(phone));
        tvBindPhone.setText(TextUtils.isEmpty(phone) ? "去绑定" : phone);
        // The row's clickability and the arrow's visibility depend only on whether the masked
        // value is null.
        bnBindPhone.setClickable(phone == null);
        tvBindPhoneBtn.setVisibility(phone != null ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void initData() {
        sm.setStatusBarTintColor(getResources().getColor(R.color.q2));
        setStatusBarWordColor(false);
        titleBar.setTitle(getString(R.string.np));
        // Only the avatar and nickname are set here. The phone and Alipay labels are filled in
        // onResume, which runs after initData.
        ImageUtil.loadImg(ivAvatar, App.myAccount.data.avatar);
        tvNick.setText(App.myAccount.data.nick);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Picker result. A cancelled pick or a missing intent or Uri leads to no crop.
        if (requestCode == 10001 && resultCode == RESULT_OK
            && null != intent)
        {// 从手机中选择图片返回
            Uri selectPhotoUri = intent.getData();
            if (selectPhotoUri != null)
            {

                // Prefers a resolved file-system path and falls back to the Uri's own path when
                // resolution returns null.
                String photoPath = FileUtil.getFilePathByUri(selectPhotoUri) != null ? FileUtil.getFilePathByUri(
                    selectPhotoUri) : selectPhotoUri.getPath();


                Intent intent1 = new Intent(this, CropImage.class);
                // Asks for a square crop sized to the avatar view's current pixel width and
                // height.
                intent1.putExtra("aspectX",1);
                intent1.putExtra("aspectY", 1);
                intent1.putExtra("outputX", ivAvatar.getWidth());
                intent1.putExtra("outputY", ivAvatar.getHeight());
                intent1.putExtra("return-data", false);


                // Names the output after the current milliseconds so each crop writes a new file
                // under ICON_PATH.
                File tx = new File(App.ICON_PATH + "/" + System.currentTimeMillis());

                intent1.putExtra("image-path", photoPath);
                intent1.putExtra("save_path", tx.getPath());
                intent1.putExtra("scale", true);
                startActivityForResult(intent1, SECLECT_PHOTO_REQUEST_CODE);

            }

        }

        if (requestCode == SECLECT_PHOTO_REQUEST_CODE && resultCode == RESULT_OK)
        {// 裁剪好图片返回
            // The cropped file's path comes back in the result intent's action string.
            String uploadImagePath = intent.getAction();

            Uri uri = Uri.fromFile(new File(uploadImagePath));

            // The preview is shown before the upload finishes. onUploadFail reloads the account's
            // current avatar.
            ivAvatar.setImageURI(uri);
            uploadAvatar(uploadImagePath);
        }

        // Nickname result. The label takes the returned nick, which MyNickActivity sends on
        // success and also when the name is unchanged.
        if (requestCode == 39)
        {
            if(resultCode == RESULT_OK){
                String nick = intent.getStringExtra("nick");
                tvNick.setText(nick);
            }
        }
    }

    /**
     * 上传到七牛云
     *
     * @param uploadImagePath
     */
    private void uploadAvatar(String uploadImagePath)
    {
        // Upload first, then report the uploaded picture's URL to the server. A null path or missing file
        // stops before any upload.
        if (uploadImagePath != null)
        {
            File uploadImageFile = new File(uploadImagePath);
            if (!uploadImageFile.exists())
            {// 图片选择失败
                ToastUtil.showToast(this, getString(R.string.si));
                return;
            }
            // Upload descriptor passed to the Qiniu manager along with the token stored in
            // App.qiNiuUploadUrl.
            Type type = new Type("PhotoServlet", "jpg", "imeach");
            String token = App.qiNiuUploadUrl;
            TalreraUploadManager loveeUploadManager = TalreraUploadManager.createQiniuUpload(token, type);
            loveeUploadManager.upload(null, uploadImageFile.getAbsolutePath(), new IUploadCallback()
            {

                @Override
                public void onComplete(String url)
                {
                    // The full avatar URL is App.LOADIMAGE_URL followed by the key the upload
                    // returns. The change is then reported to the server.
                    avatarUrl = App.LOADIMAGE_URL + url;
                    LogUtil.e("----onComplete----" + avatarUrl);
                    submitAvatarChange();
                }

                @Override
                public void onUploadFail(int errorCode)
                {
                    LogUtil.e("----onUploadFail----");
                    // The preview goes back to the avatar the account still has.
                    ToastUtil.showToast(PersonalInfoActivity.this, "上传失败");
                    ImageUtil.loadImg(ivAvatar, App.myAccount.data.avatar);
                }
            });
        }
    }


    @Override
    public void onEventMainThread(MsgEvent event)
    {
        // Only this event code triggers a refresh of the phone row.
        if (event.what == 2024)
        {
            refreshPhoneBinding();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        refreshAlipayBinding();
        refreshPhoneBinding();
    }

    /**
     * R.id.es is clickable but has no bound field in this class; it opens the Alipay binding
     * screen.
     */
    @OnClick({R.id.akg, R.id.ali, R.id.akd,
        R.id.es, R.id.et})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.ali:


                // The request code 39 has to match the check in onActivityResult for the new
                // nickname to reach the label.
                startActivityForResult(new Intent(PersonalInfoActivity.this, MyNickActivity.class)
                        .putExtra("nick", App.myAccount.data.nick),
                    39);
                break;

            case R.id.akg:
                ImageUtil.selectPicture(this, 10001);
                break;


            case R.id.et:
            {
                Intent intent2 = new Intent(App.mContext, PhoneLoginActivity.class);
                intent2.putExtra("bind", true);
                // Marks the login screen as a binding flow launched from here. Its result arrives
                // as MsgEvent 2024, not through onActivityResult.
                intent2.putExtra("from", 747);
                startActivity(intent2);

                break;
            }
            case R.id.es:// 去绑定可提现支付宝
                startActivity(new Intent(PersonalInfoActivity.this, BindAlipayActivity.class));
                break;
            default:
                break;
        }

    }

    /**
     * 提交修改头像到服务器
     */
    private void submitAvatarChange()
    {
        // A Retrofit service proxy is created for each submit, and the account's sid authenticates
        // the change.
        IPersonalInfoMVP.Model model = App.retrofit.create(IPersonalInfoMVP.Model.class);
        Call<BaseBean> baseBeanCall = model.changeHead(App.myAccount.data.sid, avatarUrl);
        baseBeanCall.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // A missing body is reported the same way as a network failure in onFailure.
                if(response==null||response.body()==null){
                    ToastUtil.showToast(PersonalInfoActivity.this,"请求失败");
                }else{
                    BaseBean body = response.body();
                    if(body.code==200){
                        ToastUtil.showToast(PersonalInfoActivity.this,"更换成功");
                        // The local avatar changes only after the server confirms. Posting the
                        // account lets other subscribed screens reload it.
                        App.myAccount.data.setAvatar(avatarUrl);
                        EventBus.getDefault().post(App.myAccount);
                    }else{
                        ToastUtil.showToast(PersonalInfoActivity.this,body.msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                ToastUtil.showToast(PersonalInfoActivity.this,"请求失败");
            }
        });
    }


}
