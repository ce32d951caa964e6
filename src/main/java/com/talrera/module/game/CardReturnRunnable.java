package com.talrera.module.game;

import android.view.View;

/**
 * Keeps the view and listener so they can be used after the animation finishes.
 */
class TurntableFragment$20 implements Runnable {
  final TurntableFragment this$0;

  final View val$view;

  final View.OnClickListener val$listener;

  TurntableFragment$20(TurntableFragment this$0, View val$view, View.OnClickListener val$listener) {
    this.this$0 = this$0;
    this.val$view = val$view;
    this.val$listener = val$listener;
  }

  @Override
  public void run() {
    // Made visible first, then animated back to zero offset and unit scale over 1000 ms.
    this$0.iv_add_card1.setVisibility(View.VISIBLE);
    this$0.iv_add_card1.animate()
            .translationX(0)
            .translationY(0)
            .scaleX(1)
            .scaleY(1)
            .setDuration(1000)
            .withEndAction(new TurntableFragment$20$1(this)).start();
  }
}
