/*
 * Handles the server reply to an exchange check for one series, started from the coupon adapter.
 * It hides the loading spinner when the adapter's activity is a BaseActivity. Code 200 opens the
 * box page for the stored series id, and code 26033 shows a two-button dialog that can start a
 * refund. Any other code shows the server message as a toast.
 */
package com.talrera.module.coupon.adapter;

import android.text.TextUtils;

import com.talrera.bean.BaseEntity;
import com.talrera.bean.VerificationEntity;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.dialog.EasyDialog;

class ExchangeVerificationCallback implements BaseCallBack<BaseEntity<VerificationEntity>> {
    final CouponAdapter adapter;
    final int refundFlag;
    final String seriesId;

    /**
     * refundFlag is fixed when the request is made, so a refund started from this dialog does not
     * change it for later taps on the same dialog.
     */
    ExchangeVerificationCallback(CouponAdapter adapter, String seriesId, int refundFlag) {
        this.adapter = adapter;
        this.seriesId = seriesId;
        this.refundFlag = refundFlag;
    }

    public void onResult(BaseEntity<VerificationEntity> result, int requestCode) {
        if (this.adapter.activity instanceof BaseActivity) {
            ((BaseActivity) this.adapter.activity).dismissLoadingProgress();
        }
        if (result != null) {
            int code = result.code;
            if (code == 200) {
                APPUtils.dealUrl(this.adapter.activity, "app://openBox?seriesId=" + this.seriesId);
            } else if (code == 26033) {
                String useRight = null;
                // The refund button label is set only when the reply carries a non-empty order id;
                // otherwise null is passed as that button's text.
                if (!(result.data == null || TextUtils.isEmpty(result.data.getOrderId()))) {
                    useRight = "退款";
                }
                DialogUtils.showTwoBtnSimpleAndCloseDialog(this.adapter.mContext, null, result.msg, useRight, "再等等", new DialogUtils.IDialogSelect() {
                    public void onSelected(EasyDialog dialog, int which) {
                        // Choice 0 is handled as the refund button; every choice, including the
                        // refund one, closes the dialog at the end.
                        if (which == 0) {
                            // A refundFlag of 0 starts the refund with the reply's order id, and
                            // any other value only shows a toast.
                            if (refundFlag == 0) {
                                ExchangeVerificationCallback.this.adapter.applyRefund2(result.data.getOrderId());
                            } else {
                                ToastUtil.showToast(ExchangeVerificationCallback.this.adapter.activity, "不能重复发起退款");
                            }
                        }
                        dialog.dismissDialog();
                    }
                });
            } else {
                ToastUtil.showToast(this.adapter.activity, result.msg);
            }
        }
    }
}
