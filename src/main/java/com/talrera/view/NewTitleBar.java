package com.talrera.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.leyi.manghe.R;

/**
 * Title bar of the app's pages: a back button on the left (it finishes the page unless a left
 * click listener is set), the title in the centre and a row of actions on the right.
 */
public class NewTitleBar extends FrameLayout {

    private static final int DEFAULT_ACTION_TEXT_SIZE = 15;
    private static final int DEFAULT_TITLE_SIZE = 18;
    private static final int BAR_HEIGHT_DP = 48;

    private TextView mLeftText;
    private TextView mCenterText;
    private LinearLayout mRightLayout;
    private OnClickListener mLeftClickListener;
    private int mActionTextColor = Color.BLACK;
    private int mActionTextSize = DEFAULT_ACTION_TEXT_SIZE;

    public NewTitleBar(Context context) {
        this(context, null);
    }

    public NewTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int padding = dp(12);

        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setSingleLine();
        mLeftText.setTextColor(Color.parseColor("#333333"));
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_ACTION_TEXT_SIZE);
        mLeftText.setCompoundDrawablePadding(dp(4));
        // a near-white pill keeps the word readable on dark and see-through bars too
        GradientDrawable pill = new GradientDrawable();
        pill.setColor(Color.parseColor("#F2FFFFFF"));
        pill.setCornerRadius(dp(16));
        mLeftText.setBackground(new InsetDrawable(pill, dp(6), dp(8), dp(6), dp(8)));
        mLeftText.setPadding(padding, 0, padding, 0);
        setLeftImageResource(R.drawable.aja);
        mLeftText.setOnClickListener(v -> {
            if (mLeftClickListener != null) {
                mLeftClickListener.onClick(v);
                return;
            }
            // Without a listener the back button closes the page it sits on.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mCenterText = new TextView(context);
        mCenterText.setGravity(Gravity.CENTER);
        mCenterText.setSingleLine();
        mCenterText.setEllipsize(TextUtils.TruncateAt.END);
        mCenterText.setTextColor(Color.BLACK);
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TITLE_SIZE);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER);
        centerParams.leftMargin = dp(84);
        centerParams.rightMargin = dp(84);
        addView(mCenterText, centerParams);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        mRightLayout.setPadding(0, 0, dp(6), 0);
        addView(mRightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(BAR_HEIGHT_DP), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Height of the system status bar in px, read from the framework dimension.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    public void setTitle(CharSequence title) {
        mCenterText.setText(title);
    }

    public void setTitle(int resId) {
        mCenterText.setText(resId);
    }

    public CharSequence getTitle() {
        return mCenterText.getText();
    }

    public void setTitleColor(int color) {
        mCenterText.setTextColor(color);
    }

    /**
     * @param size title size in sp
     */
    public void setTitleSize(float size) {
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setCenterTextBold(boolean bold) {
        mCenterText.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * Icon of the back button, shown with its word; 0 removes the button's icon and word.
     */
    public void setLeftImageResource(int resId) {
        Drawable drawable = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mLeftText.setText(resId == 0 ? null : getResources().getString(R.string.home_back));
        mLeftText.getBackground().setAlpha(resId == 0 ? 0 : 255);
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftClickListener = listener;
    }

    public TextView getLeftText() {
        return mLeftText;
    }

    public TextView getCenterText() {
        return mCenterText;
    }

    public void setActionTextColor(int color) {
        mActionTextColor = color;
        for (int i = 0; i < mRightLayout.getChildCount(); i++) {
            View child = mRightLayout.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }

    /**
     * @param size text size of text actions, in sp
     */
    public void setVAR_ACTION_TEXT_SIZE(int size) {
        mActionTextSize = size;
        for (int i = 0; i < mRightLayout.getChildCount(); i++) {
            View child = mRightLayout.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            }
        }
    }

    /**
     * Adds the action at the right end; a tap on its view calls {@link Action#performAction}.
     */
    public View addAction(final Action action) {
        View view;
        if (action.getDrawable() != 0) {
            ImageView img = new ImageView(getContext());
            img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            img.setImageResource(action.getDrawable());
            view = img;
            if (!TextUtils.isEmpty(action.getText())) {
                // the picture with its word over it
                FrameLayout frame = new FrameLayout(getContext());
                frame.addView(img, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                TextView word = new TextView(getContext());
                word.setText(action.getText());
                word.setTextColor(Color.parseColor("#333333"));
                word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                frame.addView(word, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                view = frame;
            }
        } else {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(action.getText());
            text.setTextColor(mActionTextColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, mActionTextSize);
            view = text;
        }
        int padding = dp(6);
        view.setPadding(padding, 0, padding, 0);
        view.setTag(action);
        view.setOnClickListener(action::performAction);
        mRightLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * @return the view showing the action, or null if it was not added
     */
    public View getViewByAction(Action action) {
        for (int i = 0; i < mRightLayout.getChildCount(); i++) {
            View child = mRightLayout.getChildAt(i);
            if (child.getTag() == action) {
                return child;
            }
        }
        return null;
    }

    public void removeAction(Action action) {
        View view = getViewByAction(action);
        if (view != null) {
            mRightLayout.removeView(view);
        }
    }

    public void removeAllActions() {
        mRightLayout.removeAllViews();
    }

    /**
     * One entry of the title bar's right side: an icon ({@link #getDrawable()} not 0) or a text.
     */
    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);
    }

    /**
     * A picture action, shown with its word over it. The bar's picture actions are its share
     * buttons, so the word is 分享 unless another is given.
     */
    public static abstract class ImageAction implements Action {
        private final int mDrawable;
        private final String mText;

        public ImageAction(int drawable) {
            this(drawable, "分享");
        }

        public ImageAction(int drawable, String text) {
            mDrawable = drawable;
            mText = text;
        }

        @Override
        public int getDrawable() {
            return mDrawable;
        }

        @Override
        public String getText() {
            return mText;
        }
    }

    public static abstract class TextAction implements Action {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        @Override
        public int getDrawable() {
            return 0;
        }

        @Override
        public String getText() {
            return mText;
        }
    }
}
