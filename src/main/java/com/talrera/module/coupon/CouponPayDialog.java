package com.talrera.module.coupon;

import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

/**
 * Pay dialog of the coupon flow. The dialog on screen can be closed from anywhere (e.g. when a
 * recharge succeeds) through dismissDialog().
 */
public class CouponPayDialog extends DialogFragment {

    private static WeakReference<CouponPayDialog> showing;

    @Override
    public void onStart() {
        super.onStart();
        showing = new WeakReference<>(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (showing != null && showing.get() == this) {
            showing = null;
        }
    }

    /**
     * Closes the coupon pay dialog if one is showing; does nothing otherwise.
     */
    public static void dismissDialog() {
        CouponPayDialog dialog = showing == null ? null : showing.get();
        showing = null;
        if (dialog != null && dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
