/*
 * End-of-animation step for the turntable card. It shows iv_add_card1, animates it back to its
 * layout position at full scale, and then hands the card on to the fly-to-box step.
 */
package com.talrera.module.game;

import android.view.View;

class CardReturnRunnable implements Runnable {
  final TurntableFragment fragment;

  final View view;

  final View.OnClickListener listener;

  CardReturnRunnable(TurntableFragment fragment, View view, View.OnClickListener listener) {
    this.fragment = fragment;
    this.view = view;
    this.listener = listener;
  }

  @Override
  public void run() {
    fragment.iv_add_card1.setVisibility(View.VISIBLE);
    // Translation 0 and scale 1 reset any earlier offset or shrink over 1000 ms. Only when that
    // finishes does FlyCardToBoxRunnable start.
    fragment.iv_add_card1.animate()
            .translationX(0)
            .translationY(0)
            .scaleX(1)
            .scaleY(1)
            .setDuration(1000)
            .withEndAction(new FlyCardToBoxRunnable(this)).start();
  }
}
