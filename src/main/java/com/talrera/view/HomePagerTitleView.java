/*
 * A tab title for a MagicIndicator common navigator: a centred horizontal row with a hidden
 * ImageView followed by a single-line, end-ellipsized TextView. As the pager scrolls, onEnter and
 * onLeave blend the text colour between normalColor and selectedColor, switch fake bold on or off,
 * and scale the whole row by the progress fraction. The getContent* methods report where the text
 * itself sits, as IMeasurablePagerTitleView requires. Set the colours before the first scroll,
 * since both default to 0, which is fully transparent.
 */
package com.talrera.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

//自定义标题View
public class HomePagerTitleView extends LinearLayout implements IMeasurablePagerTitleView {

    /**
     * Endpoints of the colour blend; selectedColor is shown at full entry, normalColor at full
     * leave.
     */
    protected int selectedColor;
    protected int normalColor;
    protected boolean tvBoldText;

    private TextView textView;
    private ImageView imageView;
    /**
     * Scale reached when fully left; entering goes from manScale back to 1, e.g. manScale 0.8 at
     * enterPercent 0.5 gives 0.9.
     */
    private float manScale = 1;//缩放多少
    private boolean tvBold = true; //选中时是否加粗文字

    public HomePagerTitleView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        textView = new TextView(context);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // GONE so the image takes no space until a caller shows it via getImageView.
        imageView.setVisibility(GONE);

        LayoutParams paramsImg = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams paramsText = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The image is added first, so it sits to the left of the text.
        addView(imageView, paramsImg);
        addView(textView, paramsText);
    }

    /**
     * 获取内容底部
     *
     * @return
     */
    public int getContentBottom() {
        // Centres the font's top-to-bottom height on this view's height, so top and bottom are in
        // this view's own coordinates, while left and right add getLeft() and are in the parent's.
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
        // Glyph width of the text, centred on the TextView's middle and offset into parent
        // coordinates; e.g. getLeft 100, TextView left 10, width 80, glyphs 60 gives 100+10+40-30
        // = 120.
        textView.getPaint().getTextBounds(s, 0, textView.getText().length(), r);
        int w = r.width();
        return getLeft() + textView.getLeft() + textView.getWidth() / 2 - w / 2;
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
        return getLeft() + textView.getLeft() + textView.getWidth() / 2 + w / 2;
    }

    /**
     * 获取内容顶部
     *
     * @return
     */
    public int getContentTop() {
        Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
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
    }

    /**
     * 开始动画
     *  @param index 下标
     * @param totalCount 总数
     * @param leavePercent 进度
     * @param leftToRight 是否是向右运动
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // leavePercent 0 keeps selectedColor; 1 reaches normalColor.
        int color = ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor);
        textView.setTextColor(color);

        if (tvBold) {
            // Bold flips as soon as leaving starts; it is not blended.
            textView.getPaint().setFakeBoldText(false);
        }
        // Scale runs from 1 at leavePercent 0 to manScale at 1.
        setScaleX((manScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((manScale - 1.0f) * leavePercent + 1.0f);
    }

    /**
     * 开始动画
     *  @param index 下标
     * @param totalCount 总数
     * @param enterPercent 进度
     * @param leftToRight 是否是向右运动
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Reverse blend: enterPercent 0 shows normalColor, 1 shows selectedColor.
        int color = ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor);
        textView.setTextColor(color);

        if (tvBold) {
            textView.getPaint().setFakeBoldText(true);
        }

        float scale = manScale + (1.0f - manScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * 不选中
     *
     * @param index
     * @param totalCount
     */
    @Override
    public void onDeselected(int index, int totalCount) {
    }

    public float getManScale() {
        return manScale;
    }

    public void setManScale(float manScale) {
        this.manScale = manScale;
    }

    /**
     * False leaves the text weight untouched in both transitions.
     */
    public void setTvBold(boolean tvBold) {
        this.tvBold = tvBold;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setTvBoldText(boolean tvBoldText) {
        this.tvBoldText = tvBoldText;
    }
}
