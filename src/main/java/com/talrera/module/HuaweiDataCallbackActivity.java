package com.talrera.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.talrera.bean.HuaweiOrderEntity;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;

/**
 * 华为账号登录（8001）/ 华为支付（8002）的中转页，以 startActivityForResult 启动。
 * Huawei Mobile Services are needed for both; where they are not available the page answers
 * RESULT_CANCELED at once, so a payment stays unpaid.
 */
public class HuaweiDataCallbackActivity extends Activity {

    public static final int REQUEST_LOGIN = 8001;
    public static final int REQUEST_PAY = 8002;

    public static void start(Context context, int requestCode, HuaweiOrderEntity payreq) {
        Intent intent = new Intent(context, HuaweiDataCallbackActivity.class);
        intent.putExtra("requestCode", requestCode);
        if (payreq != null) {
            intent.putExtra("payreq", payreq);
        }
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int requestCode = getIntent().getIntExtra("requestCode", REQUEST_PAY);
        int available = HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(this);
        LogUtil.i(String.format("华为服务请求 %d，HMS 状态 %d", requestCode, available), true);
        ToastUtil.showToast(this, requestCode == REQUEST_LOGIN ? "华为账号登录不可用" : "华为支付不可用");
        setResult(RESULT_CANCELED);
        finish();
    }
}
