package com.talrera.util;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * Plays a frame animation (an animation-list drawable) once, frame by frame on the image view,
 * instead of handing the whole AnimationDrawable to the view.
 */
public class MyAnimationDrawable {

    private MyAnimationDrawable() {
    }

    /**
     * @param resId        the animation-list drawable
     * @param imageView    where the frames are shown
     * @param onStart      run before the first frame (may be null)
     * @param onComplete   run after the last frame's time (may be null)
     */
    public static void animateRawManuallyFromXML(int resId, final ImageView imageView, Runnable onStart,
                                                 final Runnable onComplete) {
        Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), resId);
        if (onStart != null) {
            onStart.run();
        }
        if (!(drawable instanceof AnimationDrawable) || ((AnimationDrawable) drawable).getNumberOfFrames() == 0) {
            imageView.setImageDrawable(drawable);
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }
        final AnimationDrawable animation = (AnimationDrawable) drawable;
        final Handler handler = new Handler(Looper.getMainLooper());
        showFrame(handler, animation, 0, imageView, onComplete);
    }

    private static void showFrame(final Handler handler, final AnimationDrawable animation, final int index,
                                  final ImageView imageView, final Runnable onComplete) {
        imageView.setImageDrawable(animation.getFrame(index));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (index + 1 < animation.getNumberOfFrames()) {
                    showFrame(handler, animation, index + 1, imageView, onComplete);
                } else if (onComplete != null) {
                    onComplete.run();
                }
            }
        }, Math.max(0, animation.getDuration(index)));
    }
}
