package com.talrera.module.joinGroup;

import com.talrera.bean.BaseEntity;
import com.talrera.bean.VerificationEntity;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.dialog.EasyDialog;

/**
 * Handles the verification result for one record. seriesId, refundCount, payOrderId and fragment
 * must be set before the call returns.
 */
class MyJoinGroupChildFragment$2 implements BaseCallBack<BaseEntity<VerificationEntity>> {
  String seriesId;
  int refundCount;
  String payOrderId;
  MyJoinGroupChildFragment fragment;

  @Override // com.talrera.module.base.BaseCallBack
  public void onResult(BaseEntity<VerificationEntity> baseEntity, int i) {
    ((BaseActivity) this.fragment.getActivity()).dismissLoadingProgress();
    if (baseEntity != null) {
      int i2 = baseEntity.code;
      if (i2 == 200) {
        // Success opens the box for this series through the in-app URL handler.
        APPUtils.dealUrl(this.fragment.getActivity(), "app://openBox?seriesId=" + this.seriesId);
      } else if (i2 == 26033) {
        DialogUtils.showTwoBtnSimpleAndCloseDialog(this.fragment.getActivity(), null, baseEntity.msg, "退款", "再等等", new DialogUtils.IDialogSelect() {
          @Override // com.talrera.util.DialogUtils.IDialogSelect
          public void onSelected(EasyDialog easyDialog, int i3) {
            if (i3 == 0) {
              // A refund is requested only when none was made before. Otherwise only a toast is
              // shown.
              if (MyJoinGroupChildFragment$2.this.refundCount == 0) {
                MyJoinGroupChildFragment$2.this.fragment.requestRefund(MyJoinGroupChildFragment$2.this.payOrderId);
              } else {
                ToastUtil.showToast(MyJoinGroupChildFragment$2.this.fragment.getActivity(), "不能重复发起退款");
              }
            }
            // The dialog closes whichever option is chosen.
            easyDialog.dismissDialog();
          }
        });
      } else {
        ToastUtil.showToast(this.fragment.getActivity(), baseEntity.msg);
      }
    }
  }
}
