package com.talrera.module.common;

import androidx.fragment.app.DialogFragment;

/**
 * 弹窗按钮点击回调：which 为按钮序号。
 */
public interface IDialogClickListener {

    void onDialogClick(int which, DialogFragment fragment);
}
