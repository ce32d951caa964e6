/*
 * Shows each entry of a blind-box series in a grid cell. Each cell gets a background chosen by
 * position, the item's picture and name, and a look chosen by its collected, special and light
 * flags. Uncollected items, and collected items flagged as lit, get a zero-saturation filter; lit
 * items also get a pulsing light view and a one-time wobble of the picture. The pulse's X-scale
 * animator is stored as the light view's tag, so that both a rebind and onViewRecycled can cancel
 * it. A separate bitmap helper draws a blurred glow around an image.
 */
package com.talrera.module.blindboxhouse;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.BoxHouseItemEntity;
import com.talrera.util.image.ImageUtil;

import java.util.List;

public class BlindBoxHouseChildAdapter extends BaseQuickAdapter<BoxHouseItemEntity, BaseViewHolder> {

    private Context context;

    public BlindBoxHouseChildAdapter(@LayoutRes int layoutResId, @Nullable List<BoxHouseItemEntity> data,
                                     Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Holders are reused, so every bind first resets what an earlier item may have left: it hides
     * three views and cancels any pulse still running on the light view. Only then does it apply
     * the new item.
     */
    @Override
    protected void convert(BaseViewHolder holder, BoxHouseItemEntity info) {

        ImageView bgIv = holder.getView(R.id.a13);

        holder.setGone(R.id.afk, false);

        holder.setGone(R.id.aho, false);

        holder.setGone(R.id.a4s, false);
        // Without this cancel, a holder that last showed a lit item would keep its infinite scale
        // animators pulsing on whatever item it now shows.
        cancelLight(holder.getView(R.id.a4s));

        //三个背景图轮流显示
        if (holder.getAdapterPosition() % 3 == 0) {
            // The background cycles with position modulo 3. For example, position 7 gives 7 % 3 =
            // 1 and takes the second of the three backgrounds.
            bgIv.setBackgroundResource(R.drawable.y4);
        } else if (holder.getAdapterPosition() % 3 == 1) {
            bgIv.setBackgroundResource(R.drawable.y2);
        } else if (holder.getAdapterPosition() % 3 == 2) {
            bgIv.setBackgroundResource(R.drawable.y3);
        }

        // An entry with neither picture nor name becomes an empty cell. The picture and color
        // filter are cleared explicitly because a reused holder may still carry the previous
        // item's image and grey filter.
        if (TextUtils.isEmpty(info.getPic()) && TextUtils.isEmpty(info.getGoodsName())) {
            holder.setImageDrawable(R.id.dm, null);
            ((ImageView) holder.getView(R.id.dm)).setColorFilter(null);
            holder.setText(R.id.af4, "");
            holder.setGone(R.id.bl7, false);
            return;
        }

        ImageView iv = holder.getView(R.id.dm);
        View lightIv = holder.getView(R.id.a4s);

        ImageUtil.loadImg(iv, info.getPic());

        holder.setText(R.id.af4, info.getGoodsName());

        holder.setGone(R.id.bl7, info.getIsSpecial() == 1);

        // One grey filter is built per bind and shared by both branches below that desaturate the
        // picture.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

        // Collected items show the picture in full color, with a pink name when special and a dark
        // grey name otherwise. Everything else gets a grey picture, a lighter grey name and a
        // hidden light view.
        if (info.getIsCollect() == 1) {
            iv.setColorFilter(null);
            if (info.getIsSpecial() == 1) {
                holder.setTextColor(R.id.af4, Color.parseColor("#FF6198"));
            } else {
                holder.setTextColor(R.id.af4, Color.parseColor("#333333"));
            }
            // A lit collected item overrides the full-color picture just set with the grey filter
            // and shows the light view.
            if (info.getIsLight() == 1) {
                iv.setColorFilter(filter);
                lightIv.setVisibility(View.VISIBLE);
                // Pulses 1 → 1.3 → 1 each second, forever, and every bind starts new animators.
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(lightIv, "scaleX", 1f, 1.3f, 1f);
                animatorX.setInterpolator(new LinearInterpolator());
                animatorX.setDuration(1000);
                animatorX.setRepeatCount(ObjectAnimator.INFINITE);
                //开始动画
                animatorX.start();

                ObjectAnimator animatorY = ObjectAnimator.ofFloat(lightIv, "scaleY", 1f, 1.3f, 1f);
                animatorY.setInterpolator(new LinearInterpolator());
                animatorY.setDuration(1000);
                animatorY.setRepeatCount(ObjectAnimator.INFINITE);
                //开始动画
                animatorY.start();

                // Only animatorX is stored in the tag, so cancelling it must also stop animatorY
                // through this listener; otherwise the Y scale would keep pulsing alone.
                animatorX.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        animatorY.cancel();
                    }
                });
                // cancelLight reads this tag back on the next bind and on recycling.
                lightIv.setTag(animatorX);

                // The angles 0, -22.5, 22.5, -22.5, 22.5 and 0 form five segments spread over 1000
                // ms, about 200 ms each at constant speed. The animator has no repeat count set,
                // so it runs a single time.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(iv, "rotation", 0, -22.5f, 22.5f, -22.5f, 22.5f, 0);
                objectAnimator.setDuration(1000);
                objectAnimator.setInterpolator(new LinearInterpolator());
                objectAnimator.start();

            }
        } else {
            iv.setColorFilter(filter);
            holder.setTextColor(R.id.af4, Color.parseColor("#999999"));
            lightIv.setVisibility(View.GONE);
        }

    }

    /**
     * Stops the pulse when a cell leaves the screen, so detached views do not keep infinite
     * animators running.
     */
    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        cancelLight(holder.getView(R.id.a4s));
    }

    /**
     * Does nothing when the view is null or its tag holds no ObjectAnimator, for example on a
     * holder that was never bound as lit.
     */
    private void cancelLight(@Nullable View lightIv) {
        if (lightIv != null && lightIv.getTag() instanceof ObjectAnimator) {
            ((ObjectAnimator) lightIv.getTag()).cancel();
        }
    }

    /***
     * 给bitmap添加光晕
     *
     * @param source
     *            目标bitmap
     * @param radius
     *            光晕半径
     * @param color
     *            光晕颜色
     */
    public Bitmap addHaloForImage(Bitmap source, int radius, int color) {
        //光晕默认20px
        if (radius < 0) {
            // A negative radius falls back to 20 px. A radius of 0 returns the source unchanged
            // and does not recycle it.
            radius = 20;
        }
        //不加光晕直接返回原图
        if (radius == 0) {
            return source;
        }
        //光晕画笔
        Paint paint = new Paint();
        //抗锯齿
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setFilterBitmap(true);
        // SOLID keeps the shape opaque inside its edge and blurs only outward, so the glow
        // surrounds the image rather than fading it.
        paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.SOLID));
        //创建一个加了光晕的空bitmap
        Bitmap resultBitmap = Bitmap.createBitmap(source.getWidth() + radius * 2, source.getHeight() + radius * 2, Bitmap.Config.ARGB_8888);
        // The result is larger by the radius on every side. A 100x80 source with radius 20 gives a
        // 140x120 bitmap, with the source drawn at (20, 20).
        Canvas canvas = new Canvas(resultBitmap);
        //source.extractAlpha()提取原图Alpha通道，我们直接画Alpha就相当于画阴影了
        canvas.drawBitmap(source.extractAlpha(), radius, radius, paint);
        //添加光晕之后再把原图加上去
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        // With SRC_ATOP the original is drawn only where the glow layer already has coverage. That
        // area includes the whole alpha shape of the original, so the picture sits on top of its
        // halo.
        canvas.drawBitmap(source, radius, radius, paint);
        // The passed bitmap is recycled here, so callers must not use it after a call with a
        // positive radius.
        source.recycle();
        System.gc();
        return resultBitmap;
    }
}
