package com.talrera.module.invitationcode.inputinvitationcode;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.net.NetCallback;
import com.talrera.util.ToastUtil;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Lets a new user enter the invitation code of the friend who invited them. The page is built in
 * code: a hint (with the reward when the caller passes "rewardInfo"), the code field and the
 * confirm button.
 */
public class InputInvitationCodeActivity extends BaseActivity {

    /**
     * Retrofit endpoint that binds the inviter's code to this user.
     */
    public interface Api {
        @GET("userController/bindInviteCode")
        Call<BaseEntity> bindInviteCode(@Query("sessionId") String sessionId, @Query("inviteCode") String inviteCode);
    }

    private ViewBinding binding;
    private TextView hintView;
    private EditText codeView;
    private Button confirmView;

    public static void start(Context context) {
        Intent intent = new Intent(context, InputInvitationCodeActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public ViewBinding getViewBing() {
        if (binding == null) {
            final LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            int padding = App.dip2px(16);
            root.setPadding(padding, padding, padding, padding);

            TextView title = new TextView(this);
            title.setText("输入邀请码");
            title.setTextSize(17);
            title.setGravity(Gravity.CENTER);
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            hintView = new TextView(this);
            hintView.setPadding(0, padding, 0, padding);
            root.addView(hintView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            codeView = new EditText(this);
            codeView.setHint("请输入好友的邀请码");
            codeView.setSingleLine(true);
            codeView.setInputType(InputType.TYPE_CLASS_TEXT);
            root.addView(codeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            confirmView = new Button(this);
            confirmView.setText("确定");
            root.addView(confirmView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            binding = new ViewBinding() {
                @NonNull
                @Override
                public View getRoot() {
                    return root;
                }
            };
        }
        return binding;
    }

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected void initData() {
        Object reward = getIntent().getSerializableExtra("rewardInfo");
        if (reward instanceof CouponEntity.CouponsInfo
                && !TextUtils.isEmpty(((CouponEntity.CouponsInfo) reward).getExtra())) {
            hintView.setText(String.format("填写好友邀请码，可得%s元优惠券", ((CouponEntity.CouponsInfo) reward).getExtra()));
        } else {
            hintView.setText("填写好友邀请码，领取新人奖励");
        }
        confirmView.setOnClickListener(v -> submit());
    }

    private void submit() {
        String code = codeView.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(this, "请输入邀请码");
            return;
        }
        confirmView.setEnabled(false);
        showLoadingProgress();
        App.retrofit.create(Api.class).bindInviteCode(App.myAccount.data.sid, code)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity result, int id) {
                        dismissLoadingProgress();
                        confirmView.setEnabled(true);
                        if (result == null) {
                            ToastUtil.showToast(InputInvitationCodeActivity.this, "请求失败");
                            return;
                        }
                        if (result.code == 200) {
                            ToastUtil.showToast(InputInvitationCodeActivity.this, "邀请码填写成功");
                            finish();
                        } else {
                            ToastUtil.showToast(InputInvitationCodeActivity.this, result.msg);
                        }
                    }
                }));
    }
}
