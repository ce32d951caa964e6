/*
 * Wraps a platform Dialog built from one layout resource. The constructor shapes it, and show,
 * dismiss and toggle calls then drive it. Each constructor stores its options in fields before
 * calling setupDialog, which reads them, so the order of those assignments matters. Views inside
 * the dialog are fetched through getView and cached by id, and the setText and image setters
 * return this so calls can be chained. Show and dismiss first check that the context, cast to
 * Activity, is not finishing, and only toggleDialog notifies the registered dismiss listener.
 */
package com.talrera.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.leyi.manghe.R;
import com.talrera.service.LogService;
import com.talrera.util.image.ImageUtil;

public class EasyDialog {

    protected Dialog dialog;
    protected Context context;
    /**
     * 窗口位置，默认居中
     * 具体与窗口保持一致
     */
    protected int gravity = Gravity.CENTER;
    /**
     * Called only by toggleDialog right after it dismisses; dismissDialog and other ways of
     * closing the dialog do not notify it.
     */
    private DialogShowListener dismissListener;
    protected int layoutId;
    /**
     * Maps view ids to views found in the dialog. A miss stores whatever findViewById returned,
     * and a stored null reads the same as a miss, so that id is looked up again on the next call.
     */
    private SparseArray<View> viewCache;
    /**
     * 是否全屏，默认否
     */
    private boolean fullHeight = false;
    /**
     * When true, setupDialog creates the dialog with style R.style.g3 instead of the default
     * theme.
     */
    private boolean useCustomTheme = false;

    public int type;

    public EasyDialog(Context context, int _layoutId, boolean isTouchOutSide) {
        this.context = context;
        viewCache = new SparseArray<>();
        layoutId = _layoutId;
        setupDialog(isTouchOutSide);
    }

    public EasyDialog(Context context, int _layoutId, boolean isTouchOutSide, boolean full) {
        this.context = context;
        viewCache = new SparseArray<>();
        layoutId = _layoutId;
        fullHeight = full;
        setupDialog(isTouchOutSide);
    }

    public EasyDialog(Context context, int _layoutId, boolean isTouchOutSide, boolean full, boolean useCustomTheme) {
        this.context = context;
        viewCache = new SparseArray<>();
        layoutId = _layoutId;
        fullHeight = full;
        this.useCustomTheme = useCustomTheme;
        setupDialog(isTouchOutSide);
    }

    /**
     * 隐藏系统标题分割线
     */
    private void hideTitleDivider() {
        // getIdentifier returns 0 when the name is unknown, and the null check below covers a
        // divider that is not in this dialog's view tree.
        int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Builds and configures the dialog from the fields the constructor has set. With a null
     * context it returns early and dialog stays null, which the null checks in getView,
     * showDialog, dismissDialog and toggleDialog allow for. gravity is still its default CENTER
     * here, since no constructor changes it; setGravity applies another value later.
     */
    private void setupDialog(boolean isTouchOutSide) {
        if (context == null) {
            return;
        }
        if (useCustomTheme) {
            dialog = new Dialog(context, R.style.g3);
        } else {
            dialog = new Dialog(context);
        }
        //透明背景框
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //基本属性
        WindowManager.LayoutParams lParams = dialog.getWindow().getAttributes();
        //设置布局
        dialog.setContentView(layoutId);

        dialog.getWindow().setGravity(gravity);
        dialog.setCancelable(true);
        //点击外部是否可以关闭
        dialog.setCanceledOnTouchOutside(isTouchOutSide);
        // Width always fills the screen; height fills it only when fullHeight is true and
        // otherwise follows the content.
        lParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lParams.height = fullHeight ? WindowManager.LayoutParams.MATCH_PARENT :
                WindowManager.LayoutParams.WRAP_CONTENT;
        // lParams is the attribute object read above, and writing it back applies the new width
        // and height to the window.
        dialog.getWindow().setAttributes(lParams);
        //状态栏和divider无缝连接
        hideTitleDivider();
        // Passing false sets LAYOUT_FULLSCREEN together with LIGHT_STATUS_BAR on the decor view.
        setStatusBarWordColor(dialog.getWindow().getDecorView(), false);
        Window window = dialog.getWindow();
        if (window != null) {
            // These flags, with a transparent status bar colour, let the dialog window draw
            // beneath the status bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 关闭window
     */
    public void dismissDialog() {
        try {
            LogService.writeLog(context, this.getClass().toString() + "-dismissDialog");
            if (dialog != null && dialog.isShowing()) {
                // A context that is not an Activity makes this cast throw; the exception is caught
                // and ignored, so the dialog stays open.
                Activity activity = (Activity) context;
                if (activity != null && !activity.isFinishing()) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Returns null when the dialog was never created. The cast to T is unchecked, so asking
        // for the wrong view type fails at the caller's assignment, not here.
        View view = viewCache.get(viewId);
        if (view == null) {
            if (dialog != null) {
                view = dialog.findViewById(viewId);
                viewCache.put(viewId, view);

            }
        }
        return (T) view;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        // The new gravity is applied to the window at once as well as stored, so the dialog must
        // already exist.
        this.dialog.getWindow().setGravity(this.gravity);
    }

    public EasyDialog setResImage(int viewId, int resId, int type) {
        ImageView view = getView(viewId);
        // Any type other than ROUND_IMAGE or SQUARE_IMAGE leaves the view untouched; the resource
        // id is boxed to Integer for the loader.
        if (type == ImageUtil.ROUND_IMAGE) {
            ImageUtil.loadRoundImg(view, Integer.valueOf(resId));
        } else if (type == ImageUtil.SQUARE_IMAGE) {
            ImageUtil.loadImg(view, Integer.valueOf(resId));
        }
        return this;


    }

    /**
     * 设置状态栏字体颜色
     */
    public void setStatusBarWordColor(View dialogView, boolean dark) {
        // dark true sets LAYOUT_FULLSCREEN with LAYOUT_STABLE, and false sets LAYOUT_FULLSCREEN
        // with LIGHT_STATUS_BAR. Either call replaces all earlier system UI flags on that view.
        if (dark) {
            dialogView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            dialogView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public EasyDialog setText(int viewId, String text) {
        TextView view = getView(viewId);
        // A missing view is skipped, so a chain of setter calls still continues.
        if (view != null) {
            view.setText(text);
        }
        return this;
    }

    public EasyDialog setUrlImage(int viewId, String url, int type) {
        ImageView view = getView(viewId);
        if (type == ImageUtil.ROUND_IMAGE) {
            ImageUtil.loadRoundImg(view, url);
        } else if (type == ImageUtil.SQUARE_IMAGE) {
            ImageUtil.loadImg(view, url);
        }
        return this;
    }

    public interface DialogShowListener {
        void onDismiss();
    }

    public void showDialog() {
        try {
            LogService.writeLog(context, this.getClass().toString() + "-showDialog");
            // As in dismissDialog, a non-Activity context makes this cast throw; here the
            // exception is printed and nothing is shown.
            Activity activity = (Activity) context;
            if (dialog != null && activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();


        }
    }


    public void toggleDialog() {
        try {
            if (dialog != null) {
                LogService.writeLog(context, this.getClass().toString() + "-toggleDialog" + "-" + dialog.isShowing());
                // Shows the dialog when it is hidden and dismisses it when it is visible; the
                // listener fires after a dismiss, never on show.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                } else {
                    dialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public boolean isShowing() {

        return dialog.isShowing();
    }

    public void setAnimations(int style) {
        dialog.getWindow().setWindowAnimations(style);
    }

    public void setDialogShowListener(DialogShowListener listener) {
        this.dismissListener = listener;
    }

    public void setOnKeyDown(DialogInterface.OnKeyListener listener) {
        dialog.setOnKeyListener(listener);
    }

    public EasyDialog setText(int viewId, int textId){
        TextView view = getView(viewId);
        if (view != null){
            view.setText(textId);
        }
        return this;
    }
}
