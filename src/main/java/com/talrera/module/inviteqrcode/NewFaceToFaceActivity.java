/*
 * Face-to-face invite screen showing a coupon reward and an invite QR code. start passes the
 * coupon through the "reward" extra, and initData fills the title and amount from it. The QR image
 * is the bitmap already held by InviteFriendActivity2 if there is one. Otherwise it is drawn from
 * the stored invite URL, after layout so the view has a measured size, with a logo when the user
 * has an avatar and without one when not.
 */
package com.talrera.module.inviteqrcode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leyi.manghe.R;
import com.talrera.lib.utils.QrCodeUtils;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.util.APPUtils;
import com.talrera.util.SPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.NewTitleBar;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NewFaceToFaceActivity extends BaseActivity {


    @BindView(R.id.aid)
    ImageView qr;
    @BindView(R.id.avs)
    NewTitleBar titlebar;
    @BindView(R.id.b20)
    TextView tvCouponTitle;
    @BindView(R.id.bbo)
    TextView tvRewardAmount;
    @BindView(R.id.a1t)
    ImageView ivCouponBbg;

    private CouponEntity.CouponsInfo couponInfo;

    /**
     * A field rather than a local so the anonymous Runnable below can read the value assigned
     * inside the branch.
     */
    String avatarUrl = "";

    public static void start(Context context, CouponEntity.CouponsInfo info) {
        Intent intent = new Intent(context, NewFaceToFaceActivity.class);
        intent.putExtra("reward",info);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        titlebar.setTitle("面对面邀请");

        // When checkPhoneRatio is true the coupon background is pushed down to a 150dp top margin.
        if (APPUtils.checkPhoneRatio()) {
            // The cast requires ivCouponBbg's parent to be a ConstraintLayout.
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) ivCouponBbg.getLayoutParams();
            if (params != null) {
                params.topMargin = App.dip2px(150);
                ivCouponBbg.setLayoutParams(params);
            }
        }

        //优惠券信息
        couponInfo = (CouponEntity.CouponsInfo) getIntent().getSerializableExtra("reward");
        if(couponInfo != null){
            // Only type "express" gets the free-shipping title; any other type, including null,
            // gets the cash-coupon title.
            if (TextUtils.equals(couponInfo.getType(),"express")) {//包邮卷
                tvCouponTitle.setText("包邮券");
            } else {//现金卷
                tvCouponTitle.setText("现金优惠券");
            }
            tvRewardAmount.setText(couponInfo.getExtra());
        }


        // Defaults to "" when nothing is stored; if there is also no ready bitmap, the QR view is
        // left as the layout sets it.
        String qrcodeUrl = (String) SPUtils.get(App.mContext, "ivt_qrcd_url", "");

        // Reuses the bitmap kept by InviteFriendActivity2 instead of drawing the code again.
        Bitmap mBitmap = InviteFriendActivity2.mBitmap;
        if(mBitmap != null){
            qr.setImageBitmap(mBitmap);
        }else if(!TextUtils.isEmpty(qrcodeUrl)){

            if(!TextUtils.isEmpty(App.myAccount.data.avatar)) {

                // Avatar paths not starting with "http" are treated as relative and prefixed with
                // App.LOADIMAGE_URL.
                if(App.myAccount.data.avatar.startsWith("http")){
                    avatarUrl = App.myAccount.data.avatar;
                }else {
                    avatarUrl = App.LOADIMAGE_URL + App.myAccount.data.avatar;
                }
                // Posting waits until after layout, so getMeasuredWidth and getMeasuredHeight are
                // non-zero when the code is drawn.
                qr.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.getInstance().loadImage(avatarUrl, ImageUtil.options, new ImageUtil.LoadEndListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                // The code is drawn once the avatar load ends (completed, failed or
                                // cancelled), using the logo from R.drawable.app_launcher.
                                Bitmap bitmap = QrCodeUtils.getInstance().getTvQrCodeBitmap(qrcodeUrl, qr.getMeasuredWidth(), qr.getMeasuredHeight(), null, getResources(), R.drawable.app_launcher);
                                qr.setImageBitmap(bitmap);
                            }
                        });
                    }
                });
            }else {
                qr.post(new Runnable() {
                    @Override
                    public void run() {
                        // The code without a logo is drawn 20 pixels larger than the view in each
                        // direction.
                        Bitmap bitmap = QrCodeUtils.getInstance().getQrCodeBitmapNoLogo(qrcodeUrl, qr.getMeasuredWidth()+20,qr.getMeasuredHeight()+20);
                        qr.setImageBitmap(bitmap);
                    }
                });
            }
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.ao;
    }
}
