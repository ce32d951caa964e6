/*
 * Compound view that shows two TextViews side by side and styles them from XML attributes. The
 * constructor reads sizes, colors, bold flags, texts and a margin into fields, inflates its layout
 * into itself, binds the two TextViews, then applyStyle pushes the fields onto them. The smaller
 * text is baseline-aligned to the larger one, and setLeftSize, setRightSize and
 * setLeftAndRightSize redo that alignment when sizes change. The text setters update the stored
 * fields but leave the display untouched when given empty text.
 */
package com.talrera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leyi.manghe.R;
import com.talrera.module.app.App;

public class ComposeTextView extends FrameLayout {

    @BindView(R.id.b6r)
    TextView  tvLeft;
    @BindView(R.id.bbw)
    TextView  tvRight;
    private float leftTextSize; // 左边文字的大小
    private float rightTextSize;// 右边文字大小
    /**
     * Texts come from XML or the setters; null or empty keeps whatever text the inflated layout
     * already has.
     */
    private String leftText;

    private String  rightText;
    private boolean leftBold; // 左边文字是否加粗
    private boolean rightBold;// 右侧文字是否加粗
    /**
     * Applied in pixels as the right TextView's left margin, cast to int (12.7 becomes 12); 0
     * leaves the layout's own margin.
     */
    private float   rightMargin; // 右侧控件之间的间隔
    /**
     * Also used as the right text's color whenever rightTextColor is 0.
     */
    private int  textColor; // 左侧字体颜色
    private int  rightTextColor;// 右边字体的颜色

    public ComposeTextView(@NonNull Context context) {
        // Without attributes, the styles take the same defaults as a view declared in XML without them.
        this(context, null);
    }

    /**
     * Reads every styled attribute before inflating, since initViews applies them right after
     * binding; sizes end up in pixels because getDimension converts dp and sp.
     */
    public ComposeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.talrera.voicebroadcast.R.styleable.ComposeTextView);
        leftTextSize = typedArray.getDimension(com.talrera.voicebroadcast.R.styleable.ComposeTextView_ctv_d_left_text_size, getResources().getDimension(R.dimen.l3));
        rightTextSize = typedArray.getDimension(com.talrera.voicebroadcast.R.styleable.ComposeTextView_ctv_h_right_text_size, getResources().getDimension(R.dimen.k0));
        rightMargin = typedArray.getDimension(com.talrera.voicebroadcast.R.styleable.ComposeTextView_ctv_b_right_margin, 0);
        textColor = typedArray.getColor(com.talrera.voicebroadcast.R.styleable.ComposeTextView_ctv_a_text_color, Color.parseColor("#353535"));
        rightTextColor = typedArray.getColor(com.talrera.voicebroadcast.R.styleable.ComposeTextView_ctv_g_right_text_color, Color.parseColor("#353535"));
        leftBold = typedArray.getBoolean(com.talrera.voicebroadcast.R.styleable.ComposeTextView_ctv_c_left_bold, false);
        rightBold = typedArray.getBoolean(com.talrera.voicebroadcast.R.styleable.ComposeTextView_ctv_f_right_bold, false);
        leftText = typedArray.getString(com.talrera.voicebroadcast.R.styleable.ComposeTextView_ctv_e_left_text);
        rightText = typedArray.getString(com.talrera.voicebroadcast.R.styleable.ComposeTextView_ctv_i_right_text);
        // Recycled before inflation; every value needed later has already been copied into a
        // field.
        typedArray.recycle();
        initViews();
    }

    /**
     * Copies the stored fields onto the bound TextViews; called from initViews, so tvLeft and
     * tvRight must already be bound.
     */
    private void applyStyle() {
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

        ConstraintLayout.LayoutParams leftParams = (ConstraintLayout.LayoutParams) tvLeft.getLayoutParams();
        ConstraintLayout.LayoutParams rightParams = (ConstraintLayout.LayoutParams) tvRight.getLayoutParams();

        // Align the smaller text to the baseline of the larger one
        if (leftTextSize >= rightTextSize) {
            // Equal sizes also land here, so the right text follows the left; with left 28 and
            // right 40 the else branch aligns the left to the right instead.
            rightParams.baselineToBaseline = tvLeft.getId();
        } else {
            leftParams.baselineToBaseline = tvRight.getId();

        }
        // Bold is only switched on, never off, so a typeface set by the layout stays when the flag
        // is false.
        if (leftBold) {
            tvLeft.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (rightBold) {
            tvRight.setTypeface(Typeface.DEFAULT_BOLD);
        }
        tvLeft.setTextColor(textColor);
        // The attribute default is nonzero, so this falls back to textColor only when the
        // attribute resolves to 0, a fully transparent color.
        if (rightTextColor != 0) {
            tvRight.setTextColor(rightTextColor);
        } else {
            tvRight.setTextColor(textColor);
        }

        if (!TextUtils.isEmpty(leftText)) {
            tvLeft.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
        }
        if (rightMargin != 0) {
            ConstraintLayout.LayoutParams rParams = (ConstraintLayout.LayoutParams) tvRight.getLayoutParams();
            rParams.leftMargin = (int) rightMargin;
        }
    }


    /**
     * Inflates the layout with this view as parent and attaches it, binds the fields to its
     * children, then applies the styles; binding must come first because applyStyle dereferences
     * both TextViews.
     */
    private void initViews() {
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.ez, this));
        applyStyle();
    }

    /**
     * Stores both sizes in pixels and realigns baselines, clearing the constraint on the other
     * view so the two never point at each other; the same steps as alignBaselines.
     */
    public void setLeftAndRightSize(float left, float right) {
        leftTextSize = left;
        rightTextSize = right;
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);

        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        ConstraintLayout.LayoutParams leftParams = (ConstraintLayout.LayoutParams) tvLeft.getLayoutParams();
        ConstraintLayout.LayoutParams rightParams = (ConstraintLayout.LayoutParams) tvRight.getLayoutParams();
        if (leftTextSize >= rightTextSize) {
            rightParams.baselineToBaseline = tvLeft.getId();
            leftParams.baselineToBaseline = ConstraintLayout.LayoutParams.UNSET;
        } else {
            leftParams.baselineToBaseline = tvRight.getId();
            rightParams.baselineToBaseline = ConstraintLayout.LayoutParams.UNSET;
        }
    }

    /**
     * Replaces the left typeface with a font loaded from the app's assets on each call, dropping
     * any bold set earlier; skipped when tvLeft is null.
     */
    public void setLeftNumberFontStyle() {
        if (tvLeft != null) {
            Typeface tf = Typeface.createFromAsset(App.mContext.getAssets(), "fonts/Krona One.ttf");
            tvLeft.setTypeface(tf);
        }
    }

    /**
     * Reapplies both stored sizes and points the baseline constraint from the smaller text to the
     * larger, clearing the opposite one; on a tie the left stays the anchor.
     */
    private void alignBaselines() {
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        ConstraintLayout.LayoutParams leftParams = (ConstraintLayout.LayoutParams) tvLeft.getLayoutParams();
        ConstraintLayout.LayoutParams rightParams = (ConstraintLayout.LayoutParams) tvRight.getLayoutParams();
        if (leftTextSize >= rightTextSize) {
            rightParams.baselineToBaseline = tvLeft.getId();
            leftParams.baselineToBaseline = ConstraintLayout.LayoutParams.UNSET;
        } else {
            leftParams.baselineToBaseline = tvRight.getId();
            rightParams.baselineToBaseline = ConstraintLayout.LayoutParams.UNSET;
        }
    }

    public void setLeftSize(float size) {
        leftTextSize = size;
        alignBaselines();
    }

    /**
     * Stores the text even when empty, but an empty or null value leaves the shown text unchanged
     * rather than clearing it.
     */
    public void setLeftText(String text) {
        this.leftText = text;
        if (!TextUtils.isEmpty(text)) {
            tvLeft.setText(text);

        }
    }

    public void setRightNumberFontStyle() {
        if (tvRight != null) {
            Typeface tf = Typeface.createFromAsset(App.mContext.getAssets(), "fonts/Krona One.ttf");
            tvRight.setTypeface(tf);
        }
    }

    public void setRightSize(float size) {
        rightTextSize = size;
        alignBaselines();
    }

    public void setRightText(String text) {
        this.rightText = text;
        if (!TextUtils.isEmpty(text)) {
            tvRight.setText(text);
        }
    }

    /**
     * Sets the displayed colors only; textColor and rightTextColor keep their old values.
     */
    public void setTextColor(int color) {
        tvLeft.setTextColor(color);
        tvRight.setTextColor(color);
    }

    public void setTextLeftColor(int color) {
        tvLeft.setTextColor(color);
    }

    public void setTextRightColor(int color) {
        tvRight.setTextColor(color);
    }

    /**
     * Changes only the displayed size; leftTextSize and the baseline constraint stay as they were,
     * unlike setLeftSize.
     */
    public void setLeftTextSize(float size) {
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

}
