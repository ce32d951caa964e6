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

class CouponAdapter$3 implements BaseCallBack<BaseEntity<VerificationEntity>> {
    final CouponAdapter this$0;
    final int val$refundFlag;
    final String val$seriesId;

    CouponAdapter$3(CouponAdapter this$0, String str, int i) {
        this.this$0 = this$0;
        this.val$seriesId = str;
        this.val$refundFlag = i;
    }

    public void onResult(BaseEntity<VerificationEntity> result, int requestCode) {
        if (this.this$0.activity instanceof BaseActivity) {
            ((BaseActivity) this.this$0.activity).dismissLoadingProgress();
        }
        if (result != null) {
            int i = result.code;
            // 200 opens the box for seriesId through the app link handler. 26033 shows the server
            // message with a refund choice, and any other code toasts the message.
            if (i == 200) {
                APPUtils.dealUrl(this.this$0.activity, "app://openBox?seriesId=" + this.val$seriesId);
            } else if (i == 26033) {
                String useRight = null;
                // The refund button label is set only when the response carries an order id;
                // otherwise it stays null.
                if (!(result.data == null || TextUtils.isEmpty(((VerificationEntity) result.data).getOrderId()))) {
                    useRight = "退款";
                }
                DialogUtils.showTwoBtnSimpleAndCloseDialog(this.this$0.mContext, null, result.msg, useRight, "再等等", new DialogUtils.IDialogSelect() {
                    public void onSelected(EasyDialog dialog, int which) {
                        // Button 0 is the refund choice. refundFlag 0 means no refund was
                        // requested yet, and any other value blocks a repeat. Either choice closes
                        // the dialog.
                        if (which == 0) {
                            if (val$refundFlag == 0) {
                                CouponAdapter$3.this.this$0.applyRefund2(((VerificationEntity) result.data).getOrderId());
                            } else {
                                ToastUtil.showToast(CouponAdapter$3.this.this$0.activity, "不能重复发起退款");
                            }
                        }
                        dialog.dismissDialog();
                    }
                });
            } else {
                ToastUtil.showToast(this.this$0.activity, result.msg);
            }
        }
    }
}
