package com.talrera.module;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrera.constant.MyConstants;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.JiguangUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.SystemUtil;

import java.util.UUID;

/**
 * 一键登录中转页：一键登录成功时设备号（MyConstants.IMEI）尚未取得，先在这里取得设备号，
 * 再用一键登录的 token 登录（没有 token 时走微信登录）。登录成功（事件 2032）后关闭。
 */
public class JiguangTransActivity extends BaseActivity {

    private ViewBinding binding;

    @Override
    public ViewBinding getViewBing() {
        if (binding == null) {
            final FrameLayout root = new FrameLayout(this);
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
        if (TextUtils.isEmpty(MyConstants.IMEI)) {
            String id = SystemUtil.getIMEI(this);
            MyConstants.IMEI = TextUtils.isEmpty(id) ? UUID.randomUUID().toString() : id;
            LogUtil.i("一键登录中转：取得设备号", true);
        }
        String token = getIntent().getStringExtra("token");
        if (!TextUtils.isEmpty(token)) {
            JiguangUtils.jiGuangLogin(this, token);
        } else {
            JiguangUtils.Wxlogin(this);
            finish();
        }
    }

    public void onEventMainThread(Integer event) {
        if (event != null && event == 2032) {
            finish();
        }
    }
}
