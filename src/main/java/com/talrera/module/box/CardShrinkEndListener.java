package com.talrera.module.box;

import android.view.animation.Animation;

/**
 * Listener of the card's shrink-and-fade when a box is opened again: once it ends the card's
 * animation is cleared so the hidden card does not keep its last frame.
 */
class CardShrinkEndListener implements Animation.AnimationListener {

    final OpenBoxClickListener clickListener;

    CardShrinkEndListener(OpenBoxClickListener clickListener) {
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
