package com.talrera.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrera.module.main.FloatingModel;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;

import java.util.List;

/**
 * Floating ad button at the screen's edge. {@link #refresh} shows the first floating button of a
 * page (hidden when the page has none); while the page scrolls, {@link #hideGetCoinAnimation()}
 * slides it half out of the screen to the right and {@link #showGetCoinAnimation()} brings it
 * back.
 */
public class DisplayAdsView extends FrameLayout {

    private final ImageView imageView;
    private final TextView titleView;
    private boolean animating;
    private boolean overHide;

    public DisplayAdsView(Context context) {
        this(context, null);
    }

    public DisplayAdsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DisplayAdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
        addView(imageView, new LayoutParams(size, size));
        // the button's title over the foot of its picture
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setBackgroundColor(0x99000000);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine();
        addView(titleView, new LayoutParams(size, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * @param list floating buttons of the page
     * @param page the page they belong to ("home", "box", "user", "mall", "capsule")
     */
    public void refresh(List<FloatingModel> list, String page) {
        if (list == null || list.isEmpty() || list.get(0) == null) {
            setVisibility(GONE);
            return;
        }
        FloatingModel model = list.get(0);
        setVisibility(VISIBLE);
        imageView.setContentDescription(model.title);
        titleView.setText(model.title);
        ImageUtil.loadImg(imageView, APPUtils.getImgUrl(model.pic));
        setOnClickListener(v -> APPUtils.dealUrl(getContext(), model.url));
    }

    private float slide() {
        // Half the width plus 5dp leaves half of the button on the screen.
        return getWidth() / 2f + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                getResources().getDisplayMetrics());
    }

    public void showGetCoinAnimation() {
        if (animating || !overHide) {
            return;
        }
        overHide = false;
        slideBy(-slide());
    }

    public void hideGetCoinAnimation() {
        if (animating || overHide) {
            return;
        }
        overHide = true;
        slideBy(slide());
    }

    private void slideBy(float dx) {
        animating = true;
        animate().translationXBy(dx).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }
        }).start();
    }
}
