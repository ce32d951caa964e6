package com.talrera.module.myinfo.about;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.view.NewTitleBar;

import java.util.Calendar;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.avl)
    NewTitleBar titleBar;
    @BindView(R.id.b28)
    TextView tvCurVersion;
    @BindView(R.id.alg)
    RelativeLayout rlMark;
    @BindView(R.id.oz)
    TextView copyright;

    @Override
    protected void initData() {

        sm.setStatusBarTintColor(getResources().getColor(R.color.q2));
        setStatusBarWordColor(false);
        titleBar.setTitle(getString(R.string.ar));
        // The version text from APPUtils.getVersion(this, true) fills the placeholder in the
        // format resource R.string.dt.
        tvCurVersion.setText(getString(R.string.dt, APPUtils.getVersion(this, true)));
        LogUtil.i("BuildVersionTime：2026-04-10 17:34:10", true);

        //获取当前年份
        Calendar mCalendar = Calendar.getInstance();
        int year = mCalendar.get(Calendar.YEAR);
        // year + "" turns the int into its decimal text before it fills R.string.dd, so the line
        // follows the device clock each time the screen opens.
        copyright.setText(getString(R.string.dd, year+""));
    }

    @Override
    protected int getContentView() {
        return R.layout.a2;
    }

    @OnClick({R.id.alg, R.id.alr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alg://跳应用商店评分
                // TextUtils.equals is null-safe, so a null App.downLoadUrl takes the else branch
                // and opens the default store; only this exact channel string selects the explicit
                // market package.
                if(TextUtils.equals(App.downLoadUrl, "huaweidevice.com")) {
                    APPUtils.goAppStore(this, "com.huawei.appmarket");
                }else {
                    APPUtils.goAppStore(this);
                }
                break;
            case R.id.alr://微信公众号
                Intent intent = new Intent(AboutActivity.this, WXPublicNumActivity.class);
                startActivity(intent);
                break;
        }
    }


    public void showUrl() {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        Uri content_url = Uri.parse("talrera://talrera.com/deeplink?");

        intent.setData(content_url);
        intent.putExtra("url", "app://signPage");//应用内跳转地址

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        LogUtil.d("华为："+intent.toUri(Intent.URI_INTENT_SCHEME));
    }
}
