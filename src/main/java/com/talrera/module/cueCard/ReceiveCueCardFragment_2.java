/*
 * Shows a QR image from a URL and a formatted name line, and copies the name to the clipboard on
 * tap. newInstance stores both values twice, in the fields and in the arguments. initData, which
 * runs once the views are bound, fills any field that is still null from the arguments and then
 * pushes both into the views. The copy handler reads the same wxName field, so it sees whatever
 * initData or a setter left there.
 */
package com.talrera.module.cueCard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leyi.manghe.R;
import com.talrera.module.base.BaseFragment;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;

public class ReceiveCueCardFragment_2 extends BaseFragment {

    @BindView(R.id.a73)
    ImageView iv_wx_qr;
    @BindView(R.id.bh3)
    TextView tv_wx_name;
    @BindView(R.id.b1e)
    TextView tv_copy;

    String qrCodeUrl;
    String wxName;

    private static final String ARG_QR_CODE_URL = "qrCodeUrl";
    private static final String ARG_WX_NAME = "wxName";

    /**
     * Both values are kept in the arguments Bundle as well as in the fields set here, and initData
     * restores the fields from the arguments when the fragment is recreated.
     */
    public static ReceiveCueCardFragment_2 newInstance(String qrCodeUrl, String wxName) {

        Bundle args = new Bundle();
        args.putString(ARG_QR_CODE_URL, qrCodeUrl);
        args.putString(ARG_WX_NAME, wxName);

        ReceiveCueCardFragment_2 fragment = new ReceiveCueCardFragment_2();
        fragment.setArguments(args);

        fragment.setQrCodeUrl(qrCodeUrl);
        fragment.setWxName(wxName);

        return fragment;
    }


    @Override
    protected int setContentView() {
        return R.layout.t1;
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null) {
            // Only null fields are filled, so a value set through setQrCodeUrl or setWxName before
            // initData wins over the one in the arguments.
            if (qrCodeUrl == null) {
                qrCodeUrl = args.getString(ARG_QR_CODE_URL);
            }
            if (wxName == null) {
                wxName = args.getString(ARG_WX_NAME);
            }
        }
        ImageUtil.loadImg(iv_wx_qr, qrCodeUrl);
        // wxName is passed as a format argument to the string resource; a null name is still
        // formatted rather than skipped.
        tv_wx_name.setText(getString(R.string.dr, wxName));
    }

    @OnClick(R.id.b1e)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.b1e) {
            // copyText reports success as a boolean, and that result alone decides which of the
            // two toast messages is shown.
            if (APPUtils.copyText(getContext(), wxName)) {
                ToastUtil.showToast(getContext(), "微信号复制成功");
            } else {
                ToastUtil.showToast(getContext(), "微信号复制失败");
            }

        }
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }
}
