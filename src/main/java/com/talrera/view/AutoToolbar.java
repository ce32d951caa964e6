package com.talrera.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.leyi.manghe.R;

/**
 * Toolbar drawn under a transparent status bar: it pads its top by the status bar's height, so
 * its content stays below the status bar. While it has a navigation icon, the word 返回 stands
 * beside it and goes back as the icon does.
 */
public class AutoToolbar extends Toolbar {

    private TextView mBackWord;

    public AutoToolbar(Context context) {
        super(context);
        init();
    }

    public AutoToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setPadding(getPaddingLeft(), getPaddingTop() + NewTitleBar.getStatusBarHeight(),
                getPaddingRight(), getPaddingBottom());
        setContentInsetStartWithNavigation(0);
        mBackWord = new TextView(getContext());
        mBackWord.setText(R.string.home_back);
        mBackWord.setTextColor(Color.parseColor("#333333"));
        mBackWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mBackWord.setVisibility(getNavigationIcon() == null ? GONE : VISIBLE);
        addView(mBackWord, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        super.setNavigationIcon(icon);
        if (mBackWord != null) {
            mBackWord.setVisibility(icon == null ? GONE : VISIBLE);
        }
    }

    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        super.setNavigationOnClickListener(listener);
        if (mBackWord != null) {
            mBackWord.setOnClickListener(listener);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            // A fixed height from the layout grows by the padding, so the bar keeps its room.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(heightMeasureSpec) + NewTitleBar.getStatusBarHeight(),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
