/*
 * Shows a reward dialog for a headwear won through the rankings. Once the view exists, it asks the
 * server for the window data (avatar, headwear image, rank text), and it starts a looping spin of
 * the background and a Lottie star animation; onDestroyView undoes both. Tapping the claim label
 * sends a claim request. A reply with code 200 swaps that label for a success label and a share
 * label, and posts EarnHeadwearSuccess on the EventBus. The close icon dismisses the dialog with
 * state loss allowed.
 */
package com.talrera.module.rankings;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NewExposedDialogFragment;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.EventTypes;
import com.talrera.module.app.App;
import com.talrera.net.DollService;
import com.talrera.net.Tcallback;
import com.talrera.service.LogService;
import com.talrera.util.image.ImageUtil;

import de.greenrobot.event.EventBus;

/**
 * ButterKnife.bind fills the view fields below in onCreateView, so they can only be used from that
 * point on.
 */
public class HeadwearDialog extends NewExposedDialogFragment {
    @BindView(R.id.a05)
    ImageView ivBg;
    @BindView(R.id.zi)
    ImageView ivAvatar;
    @BindView(R.id.a1y)
    ImageView ivHeadwear;
    @BindView(R.id.a0y)
    ImageView ivClose;
    @BindView(R.id.b28)
    TextView tvEarnSuccess;
    @BindView(R.id.b27)
    TextView tvEarnShare;
    @BindView(R.id.b26)
    TextView tvEarnHeadwear;
    @BindView(R.id.b9i)
    TextView tvRankingHint;
    @BindView(R.id.b3u)
    TextView tvHeadwearHint;
    @BindView(R.id.a94)
    LinearLayout llEarnOperation;
    @BindView(R.id.cf)
    LottieAnimationView animStar;

    /**
     * Keeps the last drawable that releaseImageViewResouce examined, and it holds that value
     * across calls. A later call on an image with neither a background nor a drawable therefore
     * works on the drawable from the previous call.
     */
    private Drawable cachedDrawable;
    /**
     * Only startRotation sets this field, and onDestroyView reads it, so onDestroyView depends on
     * startRotation having run from onViewCreated.
     */
    private ObjectAnimator rotationAnimator;


    /**
     * Handles both the close icon and the claim label; any other id falls through the switch and
     * does nothing.
     */
    @OnClick({R.id.a0y, R.id.b26})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a0y:
                // dismissAllowingStateLoss lets the close work even after the host has saved its
                // state; the cost is that the dismissal is not recorded in that saved state.
                dismissAllowingStateLoss();
                break;
            case R.id.b26:
                receiveHeadwear();
                break;
        }
    }

    private void receiveHeadwear() {
        // Sends the account's sid to the claim endpoint; enqueue delivers the reply later, through
        // Tcallback.
        App.retrofit.create(DollService.class).handleReceiveHeadwear(App.myAccount.data.sid).enqueue(new Tcallback<BaseEntity>() {
            @Override
            public void onCallback(BaseEntity baseEntity, int code) {
                // A null body ends the callback without touching the views, so the claim label
                // stays visible and can be tapped again.
                if (baseEntity == null) {
                    return;
                }
                // Only a body code of 200 counts as success; any other body code leaves the dialog
                // as it was.
                if (baseEntity.code == 200) {
                    tvEarnHeadwear.setVisibility(View.GONE);
                    tvEarnSuccess.setVisibility(View.VISIBLE);
                    tvEarnShare.setVisibility(View.VISIBLE);
                    // The share label gets its listener only after a successful claim, so tapping
                    // it before then does nothing. Each tap logs an event and opens
                    // HeadwearShareDialog as a child of this dialog.
                    tvEarnShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogService.writeLog(getActivity(), "rank_headwear_share");
                            HeadwearShareDialog.newInstance().show(getChildFragmentManager(), "headwear");
                        }
                    });
                    // Posted after the labels are switched, to tell any EventBus subscriber that
                    // the claim succeeded.
                    EventBus.getDefault().post(new EventTypes.EarnHeadwearSuccess());
                }
            }
        });
    }

    /**
     * Spins the background forever from 0 to 359 degrees every 4000 ms. The interpolator is linear
     * so the speed stays constant, with no easing at each restart. The animator is kept in a field
     * so that onDestroyView can cancel it.
     */
    private void startRotation() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivBg, "rotation", 0.0f, 359.0f);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setDuration(4000);
        objectAnimator.start();
        rotationAnimator = objectAnimator;
        // The star animation starts together with the spin and is cancelled together with it in
        // onDestroyView.
        animStar.playAnimation();
    }

    private void loadWindowData() {
        // Requests the window data for the account's sid, with 0 as the second argument; the reply
        // is handled when the enqueued call completes.
        App.retrofit.create(DollService.class).reqHeadwearWindowData(App.myAccount.data.sid, 0).enqueue(new Tcallback<BaseEntity<HeadwearEntity>>() {
            @Override
            public void onCallback(BaseEntity<HeadwearEntity> headwearEntityBaseEntity, int code) {
                // A dialog closed before the answer has no context left for getString.
                if (!isAdded()) {
                    return;
                }
                // A non-negative code takes the data path. A negative code shows bundled images
                // and a fixed rank text instead.
                if (code > -1) {
                    HeadwearEntity headwearEntity = headwearEntityBaseEntity.data;
                    if (headwearEntity == null) {
                        return;
                    }
                    // Each field is applied only when it is non-empty, so a missing avatar,
                    // headwear or top leaves the layout's initial content in place.
                    String avatar = headwearEntity.avatar;
                    if (!TextUtils.isEmpty(avatar)) {
                        ImageUtil.loadRoundImg(ivAvatar, avatar);
                    }

                    String headwear = headwearEntity.headwear;
                    if (!TextUtils.isEmpty(headwear)) {
                        ImageUtil.loadImg(ivHeadwear, headwear);
                    }

                    String top = headwearEntity.top;
                    if (!TextUtils.isEmpty(top)) {
                        tvRankingHint.setText(getString(R.string.f8, top));
                    }

                } else {
                    ImageUtil.loadRoundImg(ivAvatar, R.drawable.ad1);
                    ImageUtil.loadRoundImg(ivHeadwear, R.drawable.asq);
                    tvRankingHint.setText(getString(R.string.f8, "一"));
                }
            }
        });
    }

    /**
     * Runs from onViewCreated, because both the request callback and the animations need the bound
     * views.
     */
    private void initData() {
        loadWindowData();
        startRotation();
    }

    /**
     * The arguments Bundle is empty; the dialog takes no parameters and gets all its content from
     * the server.
     */
    public static HeadwearDialog newInstance() {
        Bundle args = new Bundle();
        HeadwearDialog fragment = new HeadwearDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and applies a custom theme; setStyle has to run in onCreate,
        // before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fk);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.go, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the spin, the star animation and any frame animation held by the background image
        // when the view goes away.
        rotationAnimator.cancel();
        animStar.cancelAnimation();
        releaseImageViewResouce(ivBg);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * 释放ImageView资源
     */
    public void releaseImageViewResouce(ImageView imageView) {
        // The drawable wins over the background, because it is read second and overwrites
        // cachedDrawable. If the result is an AnimationDrawable, playback stops, and every frame
        // and the animation itself lose their callback, so none of them keeps a reference back to
        // a view.
        if (imageView == null) {
            return;
        }
        if (imageView.getBackground() != null) {
            cachedDrawable = imageView.getBackground();
        }
        if (imageView.getDrawable() != null) {
            cachedDrawable = imageView.getDrawable();
        }
        if (cachedDrawable != null && cachedDrawable instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) cachedDrawable;
            if (anim != null) {
                anim.stop();
                // Walks the frames by index from 0 up to getNumberOfFrames() minus one; for
                // example, a three-frame animation detaches frames 0, 1 and 2.
                for (int i = 0; i < anim.getNumberOfFrames(); i++) {
                    Drawable frame = anim.getFrame(i);
                    if (frame instanceof BitmapDrawable) {
                        ((BitmapDrawable) frame).getBitmap().isRecycled();
                    }
                    frame.setCallback(null);
                }
                anim.setCallback(null);
            }
        }
    }
}
