package com.talrera.module.box;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.gelitenight.waveview.library.WaveView;

/**
 * Animates the collection progress wave of a series room: the water rises to the collected share
 * (collectNum / kindsNum) and the wave keeps moving until cancel().
 */
public class WaveHelper {

    private final WaveView waveView;
    private final float level;
    private AnimatorSet animatorSet;

    /**
     * @param level water level to reach, 0 (empty) to 1 (full); values outside are clamped, NaN
     *              counts as empty
     */
    public WaveHelper(WaveView waveView, float level) {
        this.waveView = waveView;
        this.level = Float.isNaN(level) ? 0f : Math.max(0f, Math.min(1f, level));
    }

    public void start() {
        cancel();
        waveView.setShowWave(true);

        ValueAnimator shift = ValueAnimator.ofFloat(0f, 1f);
        shift.setRepeatCount(ValueAnimator.INFINITE);
        shift.setDuration(1000);
        shift.setInterpolator(new LinearInterpolator());
        shift.addUpdateListener(animation -> waveView.setWaveShiftRatio((Float) animation.getAnimatedValue()));

        ValueAnimator rise = ValueAnimator.ofFloat(0f, level);
        rise.setDuration(1000);
        rise.setInterpolator(new DecelerateInterpolator());
        rise.addUpdateListener(animation -> waveView.setWaterLevelRatio((Float) animation.getAnimatedValue()));

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{shift, rise});
        animatorSet.start();
    }

    /**
     * Stops the wave; the water stays at its level.
     */
    public void cancel() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        waveView.setWaterLevelRatio(level);
    }
}
