/*
 * A tab title inflated from a layout into itself, with a main label, a sub label and three images.
 * Selection is shown in discrete steps: onSelected and onDeselected toggle the images and swap the
 * text colours and the sub label's background, while onEnter and onLeave do nothing, so nothing
 * animates during a scroll. Each instance stores its own tab index and reacts only to callbacks
 * carrying that index. The getContent* methods centre the main label's glyph width within the
 * whole view for the IMeasurablePagerTitleView contract.
 */
package com.talrera.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.leyi.manghe.R;
import com.talrera.module.app.App;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

//自定义标题View
public class HomePagerTitleView3 extends LinearLayout implements IMeasurablePagerTitleView {

    protected int selectedColor;
    protected int normalColor;
    protected boolean tvBoldText;

    private TextView textView;
    private TextView textViewSub;
    private ImageView imageView;
    private ImageView imageView2;
    private ImageView imageView3;
    private float manScale = 1;//缩放多少

    /**
     * This tab's position; the selection callbacks compare their index against it.
     */
    private int index = 0;
    private View root;

    public HomePagerTitleView3(Context context, int index) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        this.index = index;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the parent attaches the layout, and inflate then returns this
        // view itself, so root and this are the same object.
        root = inflater.inflate(R.layout.sf, this);

        // Each child reference comes from the inflated layout; callers reach the labels through
        // getTextView and getTextViewSub.
        textView = root.findViewById(R.id.bfi);
        textViewSub = root.findViewById(R.id.be5);
        imageView = root.findViewById(R.id.a0t);
        imageView2 = root.findViewById(R.id.a74);
        imageView3 = root.findViewById(R.id.a75);
    }


    /**
     * 获取内容底部
     *
     * @return
     */
    public int getContentBottom() {
        Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    /**
     * 获取内容左侧
     *
     * @return
     */
    public int getContentLeft() {
        Rect r = new Rect();
        String s = textView.getText().toString();
        textView.getPaint().getTextBounds(s, 0, textView.getText().length(), r);
        int w = r.width();
        // Centres the glyph width on the full view width rather than on the TextView, in parent
        // coordinates; e.g. getLeft 200, width 120, glyphs 50 gives 200+60-25 = 235.
        return getLeft() + root.getWidth() / 2 - w / 2;
    }

    /**
     * 获取内容右侧
     *
     * @return
     */
    public int getContentRight() {
        Rect r = new Rect();
        String s = textView.getText().toString();
        textView.getPaint().getTextBounds(s, 0, textView.getText().length(), r);
        int w = r.width();
        return getLeft() + root.getWidth() / 2 + w / 2;
    }

    /**
     * 获取内容顶部
     *
     * @return
     */
    public int getContentTop() {
        Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        // Vertical bounds come from font metrics centred on this view's height and are relative to
        // this view, not the parent.
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    /**
     * 选中
     *
     * @param index
     * @param totalCount
     */
    @Override
    public void onSelected(int index, int totalCount) {
        // Acts only when the index is this tab's own, so a call with another index leaves this
        // view as it is.
        if (this.index == index) {
            imageView.setVisibility(VISIBLE);
            imageView2.setVisibility(VISIBLE);
            imageView3.setVisibility(VISIBLE);

            // Colours are resolved through App.mContext rather than this view's own context.
            textView.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5));
            textViewSub.setTextColor(ContextCompat.getColor(App.mContext, R.color.h6));

            // The sub label background switches between two drawables; onDeselected restores the
            // other one.
            textViewSub.setBackgroundResource(R.drawable.n8);
        }
    }

    /**
     * No per-frame transition: the appearance changes only in onSelected and onDeselected.
     */
    @Override
    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * 不选中
     *
     * @param index
     * @param totalCount
     */
    @Override
    public void onDeselected(int index, int totalCount) {
        if (this.index == index) {
            // INVISIBLE rather than GONE keeps the images' space, so the title's width does not
            // change between states.
            imageView.setVisibility(INVISIBLE);
            imageView2.setVisibility(INVISIBLE);
            imageView3.setVisibility(INVISIBLE);
            textView.setTextColor(ContextCompat.getColor(App.mContext, R.color.di));
            textViewSub.setTextColor(ContextCompat.getColor(App.mContext, R.color.di));
            textViewSub.setBackgroundResource(R.drawable.r3);
        }
    }

    public void setManScale(float manScale) {
        this.manScale = manScale;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setTvBoldText(boolean tvBoldText) {
        this.tvBoldText = tvBoldText;
    }

    public View getRoot() {
        return root;
    }

    public TextView getTextView() {
        return textView;
    }

    public TextView getTextViewSub() {
        return textViewSub;
    }
}
