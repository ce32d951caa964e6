/*
 * Runs when the card return ends, calling the fragment's flyCardToBox with the card and the view
 * and listener carried by the return step.
 */
package com.talrera.module.game;

class FlyCardToBoxRunnable implements Runnable {
  final CardReturnRunnable cardReturn;

  FlyCardToBoxRunnable(CardReturnRunnable cardReturn) {
    this.cardReturn = cardReturn;
  }

  @Override
  public void run() {
    // Everything is read from the return step, so this step needs no state of its own.
    CardReturnRunnable outer = cardReturn;
    TurntableFragment fragment = outer.fragment;
    fragment.flyCardToBox(fragment.iv_add_card1, outer.view, outer.listener);
  }
}
