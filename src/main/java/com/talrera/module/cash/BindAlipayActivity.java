/*
 * Lets the user bind an Alipay account by entering the account and the holder's name, or shows the
 * already-bound account read-only. On submit, both inputs must be non-empty, and they stay
 * disabled while the bindAlipay request runs. A positive result code stores the account in the
 * app-wide account data and returns it to the caller as the "ali" extra with RESULT_OK. initData
 * reads that same global, so a bound account opens in read-only mode.
 */
package com.talrera.module.cash;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.cash.bean.AlipayAccount;
import com.talrera.net.Tcallback;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class BindAlipayActivity extends BaseActivity {

    @BindView(R.id.sn)
    EditText etAcount;
    @BindView(R.id.t0)
    EditText etName;
    @BindView(R.id.fi)
    TextView bnKefu;
    @BindView(R.id.ey)
    View bnCommit;
    /**
     * Filled from the inputs just before the request, so the success callback can store and return
     * exactly what was sent.
     */
    private AlipayAccount alipayAccount = new AlipayAccount();

    @OnClick({R.id.ey, R.id.fi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fi:
                APPUtils.dealUrl(this, "app://kefuPage");
                break;
            case R.id.ey:
                submitAlipayBinding();
                break;
        }
    }

    private void submitAlipayBinding() {
        String acc = etAcount.getText().toString();
        String name = etName.getText().toString();
        // An empty account is checked first, so when both inputs are empty the focus goes to the
        // account field.
        if (TextUtils.isEmpty(acc)) {
            ToastUtil.showToast(this, "请输入支付宝账号");
            etAcount.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(this, "请输入支付宝账号姓名");
            etName.requestFocus();
            return;
        }
        showLoadingProgress();
        alipayAccount.setAlipay(acc);
        alipayAccount.setName(name);
        etAcount.setEnabled(false);
        etName.setEnabled(false);
        getApi().bindAlipay(App.myAccount.data.sid, acc, name).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> item, int code) {
                dismissLoadingProgress();
                // The inputs are re-enabled whatever the result, so after a non-positive code the
                // user can edit and retry on the same screen.
                etAcount.setEnabled(true);
                etName.setEnabled(true);
                if (code > 0) {
                    // Updating the global lets a later visit to this screen open in read-only
                    // mode.
                    App.myAccount.data.alipayAccount = alipayAccount;
                    Intent i = new Intent();
                    i.putExtra("ali", (Serializable) alipayAccount);
                    setResult(RESULT_OK, i);
                    ToastUtil.showToast(App.mContext, "绑定成功");
                    finish();
                }
            }
        }.acceptNullData(true));
    }

    @Override
    protected int getContentView() {
        return R.layout.b9;
    }

    @Override
    protected void initData() {

        sm.setStatusBarTintColor(getResources().getColor(R.color.q2));
        setStatusBarWordColor(false);

        // This local shadows the field, so showing the bound account does not change the object
        // used for submission.
        AlipayAccount alipayAccount = App.myAccount.data.alipayAccount;
        // The support button is shown only when an account is already bound.
        bnKefu.setVisibility(alipayAccount == null ? View.GONE : View.VISIBLE);

        if (alipayAccount != null) {
            bnCommit.setVisibility(View.GONE);
            etAcount.setText(alipayAccount.getAlipay());
            etName.setText(alipayAccount.getName());
            etAcount.setEnabled(false);
            etName.setEnabled(false);
        }
    }

}
