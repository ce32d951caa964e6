/*
 * Handles the main button on the opening screen. When page.unpacking is false it only calls
 * requestPriceComparison. Otherwise it locks the button, resets the box image, stops the rotation,
 * optionally shrinks the card away, and schedules OpenBoxRequest after twice the card animation
 * time. For a paid box whose auto-open countdown has reached its last second, it instead stops the
 * timer and shows a dialog pointing to the box cabinet. A per-user counter in SPUtils rises each
 * time an open is scheduled, capped at 2.
 */
package com.talrera.module.box;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.talrera.module.app.App;
import com.talrera.module.common.MessageDialog;
import com.talrera.util.SPUtils;

class OpenBoxClickListener implements View.OnClickListener {

    final OpenBoxActivity page;

    OpenBoxClickListener(OpenBoxActivity page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        BlindBoxRoomActivity.playClickSong(this.page, "click.mp3");
        if (this.page.unpacking) {
            // Blocks further taps while this open is in flight; on failure OpenBoxResultCallback
            // posts OpenButtonRetryEnabler.
            this.page.justBuyIt.setClickable(false);
            long delayed = 0;
            if (this.page.animationDrawable != null) {
                // Shows frame 0 of the previous opening animation so the box looks closed again
                // before the next open.
                this.page.boxView.setImageDrawable(this.page.animationDrawable.getFrame(0));
            }
            try {
                Animation rotateAnimation = this.page.rotateAnimation;
                if (rotateAnimation != null) {
                    rotateAnimation.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.page.guan.setVisibility(View.GONE);
            if (this.page.continueOpen) {
                AnimationSet as = new AnimationSet(false);
                AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
                // Shrinks to zero around the centre: 0.5f is half the width and height.
                ScaleAnimation sa = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                as.addAnimation(aa);
                as.addAnimation(sa);
                as.setDuration(this.page.animDuration);
                as.setAnimationListener(new CardShrinkEndListener(this));
                this.page.i_card.startAnimation(as);
                this.page.i_card.setVisibility(View.GONE);
                // With continueOpen, delayed equals animDuration, so an animDuration of 300 ms
                // sends the request after 600 ms. Otherwise delayed stays 0 and the request is
                // posted with no delay.
                delayed = this.page.animDuration;
            }
            if (this.page.goodsList == null || this.page.goodsList.isEmpty()) {
                this.page.handler.postDelayed(new OpenBoxRequest(this), 2 * delayed);
            } else {
                // The first goods entry's order is the one opened; a try play also keeps that id
                // in tryOrderId.
                this.page.orderId = this.page.goodsList.get(0).orderId;
                if (this.page.tryPlay) {
                    this.page.tryOrderId = this.page.orderId;
                }
                // Reached only for a paid box whose countdown is at 1 second or less; this path
                // sends no open request.
                if (!this.page.tryPlay && this.page.secondsLeft <= 1) {
                    CountDownTimer pickTimer = this.page.pickTimer;
                    if (pickTimer != null) {
                        pickTimer.cancel();
                    }
                    MessageDialog.newIns(0).setTitle("拆盒提示").setMsg("盲盒自动拆盒时间已到，请在我的盒柜中查看已拆开的盲盒").setButton("继续购买", "我的盒柜").setOnClickListener(new AutoOpenMyBoxesListener(this)).setOnCancelListener(new AutoOpenContinueBuyingListener(this)).showAllowingLoss(this.page.getSupportFragmentManager(), "guestlogin");
                    return;
                }
                this.page.handler.postDelayed(new OpenBoxRequest(this), 2 * delayed);
            }
            // The stored count goes 0, 1, 2 and then stays at 2; the dialog path above returns
            // before reaching this.
            int checkCount = ((Integer) SPUtils.get(this.page, "five_star_praise_" + App.myAccount.data.user_id, Integer.valueOf(0))).intValue();
            if (checkCount < 2) {
                SPUtils.put(this.page, "five_star_praise_" + App.myAccount.data.user_id, Integer.valueOf(checkCount + 1));
            }
            return;
        }
        this.page.requestPriceComparison();
    }
}
