package com.talrera.module.box;

import android.view.animation.Animation;

import com.talrera.bean.BaseEntity;

class OpenBoxActivity$11$4$1$3 implements Animation.AnimationListener {

    final OpenBoxActivity$11$4$1 callback;

    final BaseEntity result;

    OpenBoxActivity$11$4$1$3(OpenBoxActivity$11$4$1 callback, BaseEntity baseEntity) {
        this.callback = callback;
        this.result = baseEntity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Frame decoding starts only once the 500 ms rotation has finished, on a new thread each
        // time.
        new OpenBoxActivity$11$4$1$3$1(this).start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
