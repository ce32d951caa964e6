/*
 * Builds the first page of the cue-card dialog: series picture, title, user avatar and a mini
 * program code image. The From value picks the layout in setContentView, so setFromPage must run
 * before the view is created; newInstance takes care of that. initData registers with EventBus and
 * starts an access-token request, then passes the token to ShareMiniProgramUtitls. Bitmap and
 * ShareMiniProgramUtitls events arriving on the bus fill the code image and a background image.
 * onDestroy undoes the registration.
 */
package com.talrera.module.cueCard;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.leyi.manghe.R;
import com.talrera.bean.AppletSharingEntity;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.ReceiveCueDialogEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.box.OpenBoxActivity;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.net.NetCallback;
import com.talrera.util.ShareMiniProgramUtitls;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;

import de.greenrobot.event.EventBus;

public class ReceiveCueCardFragment_1 extends BaseFragment {
    @BindView(R.id.bfi)
    TextView tv_title;
    @BindView(R.id.a43)
    ImageView iv_miniqr;
    @BindView(R.id.a4f)
    ImageView iv_pic;
    @BindView(R.id.a07)
    ImageView iv_avatar;

    private ReceiveCueDialogEntity entity;
    /**
     * Defaults to OpenBox when setFromPage is never called.
     */
    From from = From.OpenBox;
    TextView lotteryTimeView;
    TextView rewardView1;
    TextView rewardView2;
    TextView rewardView3;
    Bitmap qrBitmap;

    public static ReceiveCueCardFragment_1 newInstance(ReceiveCueDialogEntity entity, From from) {
        Bundle args = new Bundle();
        ReceiveCueCardFragment_1 fragment = new ReceiveCueCardFragment_1();
        fragment.setArguments(args);
        fragment.setEntity(entity);
        fragment.setFromPage(from);
        return fragment;
    }

    @Override
    protected int setContentView() {
        if (from == From.LotteryDetail) {
            return R.layout.t2;
        } else {
            return R.layout.t0;
        }
    }

    @Override
    protected void initData() {
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to this
        // fragment.
        EventBus.getDefault().register(this);
        // A failure while loading the picture, title or avatar is only printed, and the request
        // below still runs.
        try {
            ImageUtil.loadImg(iv_pic, entity.getSeriesPic());
            iv_miniqr.setImageBitmap(qrBitmap);
            tv_title.setText(getString(R.string.lr, entity.getName()));
            ImageUtil.loadImg(iv_avatar, App.myAccount.data.avatar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hides all three reward lines, then shows one per line of rewardInfo. Example: "A\nB"
        // shows views one and two and leaves three hidden; lines past the third are ignored.
        if (from == From.LotteryDetail) {
            rewardView1 = (TextView) getMyView().findViewById(R.id.b43);
            rewardView2 = (TextView) getMyView().findViewById(R.id.bca);
            rewardView3 = (TextView) getMyView().findViewById(R.id.bf0);
            rewardView1.setVisibility(View.GONE);
            rewardView2.setVisibility(View.GONE);
            rewardView3.setVisibility(View.GONE);
            String[] strArray = entity.getRewardInfo().split("\n");

            // 限制只遍历前三个元素
            int limit = Math.min(strArray.length, 3);
            for (int i = 0; i < limit; i++) {
                String element = strArray[i];
                switch (i) {
                    case 0:
                        rewardView1.setVisibility(View.VISIBLE);
                        rewardView1.setText(element);
                        break;
                    case 1:
                        rewardView2.setVisibility(View.VISIBLE);
                        rewardView2.setText(element);
                        break;
                    case 2:
                        rewardView3.setVisibility(View.VISIBLE);
                        rewardView3.setText(element);
                        break;
                }
            }
            lotteryTimeView = (TextView) getMyView().findViewById(R.id.bdr);
            lotteryTimeView.setText(entity.getLotteryTime());
            if (getActivity() instanceof OpenBoxActivity) {
                ((OpenBoxActivity) getActivity()).showLoadingProgress();
            }
            // The lottery path requests the token with an empty series id, because the code that
            // follows is keyed by lottery id instead.
            App.retrofit.create(IWawaMVP.Model.class).requestAccess_token(App.myAccount.data.sid
            , "", "0").enqueue(new NetCallback<BaseEntity<AppletSharingEntity>>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
                @Override
                public void onResult(BaseEntity<AppletSharingEntity> accountEntity, int errorCode) {
                    if (getActivity() instanceof OpenBoxActivity) {
                        ((OpenBoxActivity) getActivity()).dismissLoadingProgress();
                    }
                    // Skips the work once the fragment is detached, since the handler needs its
                    // activity.
                    if (accountEntity != null && ReceiveCueCardFragment_1.this.isAdded()) {
                        if (accountEntity.getCode() == 200 && accountEntity.data != null) {
                            ShareMiniProgramUtitls.requestMiniCode2ZeroLottery((BaseActivity) getActivity(),
                                    accountEntity.data.getAccess_token(), entity.getLotteryId());
                        } else {
                            ToastUtil.showToast(getContext(), accountEntity.getMsg());
                        }
                    }
                }
            }));

        } else {
            if (getActivity() instanceof OpenBoxActivity) {
                ((OpenBoxActivity) getActivity()).showLoadingProgress();
            }
            App.retrofit.create(IWawaMVP.Model.class).requestAccess_token(App.myAccount.data.sid, entity.getSeriesId(), "0").enqueue(new NetCallback<BaseEntity<AppletSharingEntity>>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
                @Override
                public void onResult(BaseEntity<AppletSharingEntity> accountEntity, int errorCode) {
                    if (getActivity() instanceof OpenBoxActivity) {
                        ((OpenBoxActivity) getActivity()).dismissLoadingProgress();
                    }
                    if (accountEntity != null) {
                        if (accountEntity.getCode() == 200 && accountEntity.data != null && ReceiveCueCardFragment_1.this.isAdded()) {
                            // Fixed at type 3 here, the same value the dialog uses for OpenBox.
                            int qrcodeType = 3;
                            String sceneStr = "\"appShare&" + entity.getSeriesId() + "&" + App.myAccount.data.user_id + "&" + qrcodeType + "\"";
                            ShareMiniProgramUtitls.requestMiniCode((BaseActivity) getActivity(), accountEntity.data.getAccess_token(), entity.getName(),
                                    entity.getSeriesId(), entity.getSeriesPic(), false, entity.getPrice(), true, sceneStr,
                                    "\"pages/buyBlindBox/main\"");
                        } else {
                            ToastUtil.showToast(getContext(), accountEntity.getMsg());
                        }
                    }
                }
            }));
        }
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Null bitmaps are ignored, and errors while setting the image are only printed.
     */
    public void onEventMainThread(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                iv_miniqr.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the bitmap carried by the utils instance as the background of view ar_.
     */
    public void onEventMainThread(ShareMiniProgramUtitls utils) {
        if (utils != null) {
            ImageView viewById = (ImageView) getMyView().findViewById(R.id.ar_);
            viewById.setBackground(new BitmapDrawable(utils.bitmap));
        }
    }

    public void setEntity(ReceiveCueDialogEntity entity) {
        this.entity = entity;
    }

    public void setFromPage(From from) {
        this.from = from;
    }

    /**
     * Chooses between the open-box and lottery-detail variants of this page and of the dialog.
     */
    public enum From {
        OpenBox,
        LotteryDetail,
    }
}
