package com.talrera.module.game;

class TurntableFragment$20$1 implements Runnable {
  final TurntableFragment$20 this$1;

  TurntableFragment$20$1(TurntableFragment$20 this$1) {
    this.this$1 = this$1;
  }

  @Override
  public void run() {
    TurntableFragment$20 outer = this$1;
    TurntableFragment fragment = outer.this$0;
    // Runs after the card's return animation ends. It passes on the captured view and listener.
    fragment.flyCardToBox(fragment.iv_add_card1, outer.val$view, outer.val$listener);
  }
}
