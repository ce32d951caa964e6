/*
 * Waits for the one-shot box rotation started by OpenBoxResultCallback to finish. It then starts
 * an OpenFramesLoadThread, keeping the callback and server result so the thread can reach the
 * activity through them.
 */
package com.talrera.module.box;

import android.view.animation.Animation;

import com.talrera.bean.BaseEntity;

class BoxRotateEndListener implements Animation.AnimationListener {

    final OpenBoxResultCallback resultCallback;

    final BaseEntity result;

    BoxRotateEndListener(OpenBoxResultCallback resultCallback, BaseEntity baseEntity) {
        this.resultCallback = resultCallback;
        this.result = baseEntity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Frame decoding runs on this new thread rather than inside the UI callback.
        new OpenFramesLoadThread(this).start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
