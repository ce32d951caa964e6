/*
 * Extends the Material bottom sheet dialog so that each start opens the sheet expanded and pins it
 * to the top centre of its coordinator. It also dismisses the sheet when the user drags it far
 * enough down. The content view is remembered from the setContentView overloads that take a View.
 * onStart reads it in setupBottomSheet after the base class has built the sheet. The last slide
 * offset reported by the behavior is kept in a field and checked on each state change.
 */
package com.talrera.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.leyi.manghe.R;
import com.talrera.util.LogUtil;

public class FixHeightBottomSheetDialog extends BottomSheetDialog {

    private View contentView;

    private int peekHeight;

    private Context context;

    public FixHeightBottomSheetDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public FixHeightBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Only these View overloads record contentView; content set by layout id leaves it null,
        // and setupBottomSheet then does nothing.
        contentView = view;
    }


    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contentView = view;
    }

    /**
     * Last offset reported by onSlide; the behavior reports negative values while the sheet is
     * below its collapsed position.
     */
    private float slideOffset;

    private BottomSheetBehavior.BottomSheetCallback sheetCallback;

    /**
     * Runs on every onStart; the previous callback is removed so the behavior holds only one.
     */
    private void setupBottomSheet() {
        if (contentView == null) return;
        View parent = (View) contentView.getParent();
        BottomSheetBehavior from = BottomSheetBehavior.from(parent);
        from.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The measured height is the content's natural height.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // peekHeight acts only as a switch: WRAP_CONTENT gives a peek of 0, and any other value
        // uses the measured height. For example, setPeekHeight(300) with content measuring 800 px
        // gives a peek of 800.
        from.setPeekHeight(peekHeight == ViewGroup.LayoutParams.WRAP_CONTENT ? 0 : contentView.getMeasuredHeight());
        from.setHideable(true);
        from.setSaveFlags(BottomSheetBehavior.SAVE_SKIP_COLLAPSED);
        if (sheetCallback != null) {
            from.removeBottomSheetCallback(sheetCallback);
        }
        sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // For example, an offset of -0.5 passes both tests and dismisses on the next state
                // change, while 0.5 or -0.3 does not.
                if (Math.abs(slideOffset) >= 0.4f && slideOffset < 0) {
                    dismiss();
                }
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        LogUtil.i("onStateChanged STATE_COLLAPSED  currentMove=" + slideOffset);
                        // With a zero peek, a collapsed sheet is out of view, so it is dismissed.
                        if (peekHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            dismiss();
                        }
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        LogUtil.i("onStateChanged STATE_DRAGGING currentMove=" + slideOffset);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        LogUtil.i("onStateChanged STATE_EXPANDED currentMove=" + slideOffset);
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        LogUtil.i("onStateChanged STATE_SETTLING currentMove=" + slideOffset);
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        LogUtil.i("onStateChanged STATE_HIDDEN currentMove=" + slideOffset);
                        break;
                    case BottomSheetBehavior.STATE_HALF_EXPANDED:
                        LogUtil.i("onStateChanged STATE_HALF_EXPANDED currentMove=" + slideOffset);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                FixHeightBottomSheetDialog.this.slideOffset = slideOffset;
            }
        };
        from.addBottomSheetCallback(sheetCallback);
        // The parent must carry CoordinatorLayout params, which BottomSheetBehavior.from above
        // also relies on.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);
    }

    @Override
    protected void onStart() {
        // super.onStart runs first so the sheet and its behavior are in place before
        // setupBottomSheet and the lookup below use them.
        super.onStart();
        setupBottomSheet();
        View layout = getDelegate().findViewById(R.id.design_bottom_sheet);
        layout.setBackgroundColor(context.getResources().getColor(R.color.q0));
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }
}
