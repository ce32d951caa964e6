package com.talrera.module.box;

import android.view.animation.Animation;

/**
 * Listener of the card's shrink-and-fade when a box is opened again: once it ends the card's
 * animation is cleared so the hidden card does not keep its last frame.
 */
class OpenBoxActivity$11$1 implements Animation.AnimationListener {

    final OpenBoxActivity$11 clickListener;

    OpenBoxActivity$11$1(OpenBoxActivity$11 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.clickListener.page.i_card.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
