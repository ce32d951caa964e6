/*
 * A dialog fragment base that plays optional enter and exit animations on its content, cancels
 * when the root view around that content is tapped, and can be committed while state loss is
 * allowed. setAnimationStyle stores animation resource ids, which onViewCreated loads. The enter
 * animation starts after the first layout. The exit animation is played by the back or escape key
 * handler installed in setupDialog, which dismisses the dialog once the animation ends.
 * setupDialog also copies mCancel into the outside-touch flag and styles the window, and onDismiss
 * forwards to the listener given to setOnDismissListening.
 */
package androidx.fragment.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import cn.forward.androids.utils.StatusBarUtil;

import com.leyi.manghe.R;
import com.talrera.module.base.BaseActivity;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;

public class ExposedDialogFragment extends DialogFragment {

    protected boolean mCancel = false;
    protected boolean noBackExit = false;
    protected Animation mAnimationIn;
    protected Animation mAnimationOut;
    protected int mAnimInRes;
    protected int mAnimOutRes;
    /**
     * Read by the root view's click handler, but setupDialog overwrites it with mCancel, so the
     * value chosen through setMyCancelable wins.
     */
    private boolean mCanceledOnTouchOutside = true;
    public boolean mDismissed;
    public boolean mShownByMe;
    public int mBackStackId;
    public boolean mViewDestroyed;
    public OnClickListener onClickListener;

    private DialogInterface.OnDismissListener dismissListener;

    /**
     * A ViewGroup with exactly one child yields that child, so the root stays put while the
     * content moves: a root holding one card returns the card, and a root with two children
     * returns itself.
     */
    private View getAnimTarget(View view) {
        return view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 1 ? ((ViewGroup) view).getChildAt(0) : view;
    }

    /**
     * Set while the exit animation runs so repeated back presses don't restart it, and cleared
     * when it ends.
     */
    private boolean inExit = false;

    private void onBackPressed() {
        if (inExit || noBackExit || mAnimationOut == null) {
            return;
        }
        final View view = getAnimTarget(getView());
        // Dismissal waits for the animation's end, so the content stays visible while it plays.
        mAnimationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                inExit = false;
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(mAnimationOut);
        inExit = true;
    }

    /**
     * True between a back or escape key-down and its key-up, so a lone key-up in this dialog is
     * ignored.
     */
    boolean isTraking;

    private DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consumes every key event, so back and escape never close the dialog.
            if (noBackExit) {
                return true;
            }
            // Returning false leaves back to the dialog's default handling, which cancels it when
            // it is cancelable.
            if (mAnimationOut == null) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE)) {
                    isTraking = true;
                    return true;
                }
            } else if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) && isTraking) {
                onBackPressed();
                isTraking = false;
                return true;
            }
            return false;
        }
    };

    public void dismissLoadingProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingProgress();
        }
    }

    public void hideView(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        String msg = String.format("当前销毁:%s-onDestroy", getClass().getSimpleName());
        LogUtil.i(msg);
        LogService.writeLog(getContext(), msg);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener runs before the fragment's own dismissal handling in super.onDismiss.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //伸缩动画处理
        if (mAnimInRes != 0)
            mAnimationIn = AnimationUtils.loadAnimation(getContext(), mAnimInRes);
        if (mAnimOutRes != 0)
            mAnimationOut = AnimationUtils.loadAnimation(getContext(), mAnimOutRes);
        if (mAnimInRes != 0) {
            final Animation animationIn = AnimationUtils.loadAnimation(getContext(), mAnimInRes);
            View target = getAnimTarget(view);
            // Waits for the first layout so the animation runs once the target has its size.
            target.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removed first so that later relayouts don't replay the enter animation.
                    v.removeOnLayoutChangeListener(this);
                    v.startAnimation(animationIn);
                }
            });
        }
        //当点击对话框外圈时,关闭对话框
        view.setOnClickListener(v -> {
            // Taps that reach the root, rather than a child with its own click handler, count as
            // outside taps, and both the cancelable flag and the outside-touch flag must be set.
            if (isCancelable() && mCanceledOnTouchOutside) {
                getDialog().cancel();
            }
        });
        //当点击对话框的×按钮时,关闭对话框
        View cancel = view.findViewById(R.id.k4);
        if (cancel != null) {
            cancel.setOnClickListener(v -> getDialog().cancel());
        }
        String msg = String.format("当前显示:%s-onViewCreated", getClass().getSimpleName());
        LogUtil.i(msg);
        LogService.writeLog(getContext(), msg);
    }

    /**
     * 设置弹出框动画效果
     */
    public ExposedDialogFragment setAnimationStyle(AnimStyle animStyle) {
        // Only Bottom assigns resources. Top leaves both ids as they were, so with no earlier call
        // they stay 0 and no animation plays.
        if (animStyle == AnimStyle.Bottom) {
            mAnimInRes = R.anim.am;
            mAnimOutRes = R.anim.al;
        }
        return this;
    }

    /**
     * @param isdim 是否需要背景透明度
     */
    public void setDim(boolean isdim) {
        if (!isAdded()) {
            getArguments().putBoolean("dim", isdim);
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // With mCancel at its default of false, outside taps no longer close the dialog.
        setCanceledOnTouchOutside(mCancel);
        dialog.setOnKeyListener(keyListener);
        Window window = getDialog().getWindow();

        //Window 状态栏处理
        if (APPUtils.sdk(Build.VERSION_CODES.M)) {
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            StatusBarUtil.setStatusBarTranslucent(window, true, false);
        }

        // Dimming stays on when there are no arguments or no "dim" key, because the lookup
        // defaults to true.
        if (getArguments() != null && !getArguments().getBoolean("dim", true)) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setDimAmount(.5f);
    }

    /**
     * Like show, but commits with commitAllowingStateLoss so that showing after the activity saved
     * its state doesn't throw. It returns commit's id, which is -1 unless the transaction was
     * added to the back stack.
     */
    public int showAllowingLoss(FragmentTransaction transaction, String tag) {
        mDismissed = false;
        mShownByMe = true;
        transaction.add(this, tag);
        mViewDestroyed = false;
        mBackStackId = transaction.commitAllowingStateLoss();
        return mBackStackId;
    }

    public void showLoadingProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingProgress();
        }
    }

    public void showView(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void showAllowingLoss(FragmentManager manager, String tag) {
        try {
            // Removes any earlier placement of this fragment in its own transaction before
            // re-adding it under the tag.
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            mDismissed = false;
            mShownByMe = true;
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // Failures are printed and swallowed, so the caller gets no sign that the dialog
            // wasn't shown.
            e.printStackTrace();
        }
    }

    /**
     * @param canceledOnTouchOutside 是否当点击对话框外圈时,关闭对话框
     */
    public ExposedDialogFragment setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    /**
     * @param cancelable 是否取消
     */
    public ExposedDialogFragment setMyCancelable(boolean cancelable) {
        mCancel = cancelable;
        return this;
    }

    public ExposedDialogFragment setOnDismissListening(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * 设置一个view可见或者不可见
     *
     * @param view      需要操作的View
     * @param isVisible true可见/false不可见
     */
    public void setViewVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public enum ChooiceClickCode {OK, CANCEL}

    /**
     * Reports a payload object and the user's choice, OK or CANCEL. It is held in the public
     * onClickListener field.
     */
    public interface OnClickListener {
        void onClick(Object object, ExposedDialogFragment.ChooiceClickCode cCode);
    }

    public enum AnimStyle {
        Top, Bottom
    }

}
